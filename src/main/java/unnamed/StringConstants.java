/*
 * Groups integer state codes and decoded string constants into nested interfaces, reached by
 * implementing them or by qualified names such as StringConstants.StateCodes.stateIdle. Interface
 * fields are implicitly public, static and final. The int codes are compile-time constants that
 * are inlined into callers. Each string is computed by StringDecoder.decode when its nested
 * interface is initialized.
 */
package unnamed;

public interface StringConstants {

    /**
     * The codes run from 1 to 4 and are distinct; none is 0, so an int field left at its default
     * matches no state.
     */
    interface StateCodes {
        int stateIdle = 1;
        int stateReady = 2;
        int stateDone = 3;
        int stateRunning = 4;
    }

    interface LabelStrings {
        /**
         * Each label is decoded once, when LabelStrings is first initialized, not on each read.
         * These fields are not compile-time constants, so callers read them at run time instead of
         * inlining them.
         */
        String label00 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String label01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String label02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String label03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String label04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String label05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String label06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String label07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String label08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String label09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface ErrorStrings {
        /**
         * Initialized the same way as LabelStrings: the three errors are decoded once, when
         * ErrorStrings is first used.
         */
        String error00 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String error01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String error02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface MessageStrings {
        /**
         * MessageStrings holds 25 entries, text00 through text24, all decoded during one static
         * initialization. An exception from any decode call would surface as
         * ExceptionInInitializerError, and the interface would not load.
         */
        String text00 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
