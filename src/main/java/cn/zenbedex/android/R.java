package cn.zenbedex.android;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public final static int td_dialog_enter = 0x7f01004b;
        public final static int td_dialog_exit = 0x7f01004c;
    }
    public static final class drawable {
        private drawable() {}
        public final static int td_loading = 0x7f080287;
    }
    public static final class id {
        private id() {}
        public final static int img = 0x7f0a01ae;
    }
    public static final class layout {
        private layout() {}
        public final static int td_simpledialog = 0x7f0d0192;
    }
    public static final class style {
        private style() {}
        public static final int td_dialog_animation = 0x7f12034f;
        public static final int td_dialog_style = 0x7f120350;
    }
}
