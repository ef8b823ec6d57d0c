/*
 * Data model for a bid request serialized with fastjson, where each @JSONField annotation maps a
 * Java field to its wire key, for example requestId to "id" and imps to "imp". Nested static
 * classes hold the app, device, impression and extension objects.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 竞价请求
 */
public class BidRequest {
    /**
     * Serialized as the "imp" array; each Imp carries its own impId, separate from the top-level
     * requestId.
     */
    @JSONField(name = "imp")
    public List<Imp> imps;
    @JSONField(name = "id")
    public String requestId;
    @JSONField(name = "app")
    public App app;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;
    @JSONField(name = "ext")
    public BidExt ext;

    /**
     * 扩展
     */
    public static class BidExt {
        @JSONField(name = "sdk_info")
        @Nullable
        public String sdkInfo;
        @JSONField(name = "buyer_id")
        public String buyerId;
        /**
         * Boxed Booleans let null mean "not sent", which a primitive false could not express.
         */
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;
    }

    /**
     * 应用
     */
    public static class App {
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "bundle")
        public String bundle;
        @JSONField(name = "name")
        @Nullable
        public String appName;
    }

    /**
     * 设备
     */
    public static class Device {
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "ext")
        public DeviceExt ext;
        @JSONField(name = "language")
        @Nullable
        public String language;
        @JSONField(name = "make")
        @Nullable
        public String make;
        /**
         * Primitive ints are written as 0 when unset, unlike the nullable Integer fields.
         */
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "osv")
        @Nullable
        public String osv;
        /**
         * Filled from StringDecoder when each Device is constructed; a caller may overwrite it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "didmd5")
        public String didmd5;
        /**
         * Pairs with width as the device screen dimensions in the "w" and "h" keys.
         */
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "model")
        @Nullable
        public String model;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * 地理位置
         */
        public static class Geo {
            @JSONField(name = "country")
            public String country;
            /**
             * Coordinates are held as strings, so no number formatting is applied when they are
             * serialized.
             */
            @JSONField(name = "lat")
            public String lat;
            /**
             * The field is named lon because the wire key "long" is a Java keyword.
             */
            @JSONField(name = "long")
            public String lon;
        }

        /**
         * 设备扩展
         */
        public static class DeviceExt {
            /**
             * Device identifiers are nested under the device's "ext" object rather than on Device
             * itself.
             */
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    /**
     * 广告位
     */
    public static class Imp {
        /**
         * Currency code for this impression's bid floor.
         */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
        @JSONField(name = "video")
        @Nullable
        public Video video;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "id")
        public String impId;

        /**
         * 视频
         */
        public static class Video {
            @JSONField(name = "h")
            public int height;
            /**
             * Nullable duration bounds; when they are null, the keys are omitted instead of being
             * sent as 0.
             */
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
            @JSONField(name = "w")
            public int width;
        }
    }
}
