package jp.co.cyberagent.gpuimage;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int surface_view = 2131297456;
        public static int texture_view = 2131297525;
    }

    public static final class attr {
        private attr() {}

        public static int gpuimage_surface_type = 2130903623;
        public static int gpuimage_show_loading = 2130903622;
    }

    public static final class styleable {
        private styleable() {}

        public static int GPUImageView_gpuimage_surface_type = 1;
        public static int GPUImageView_gpuimage_show_loading = 0;
        public static int[] GPUImageView = new int[] {
            R.attr.gpuimage_show_loading,
            R.attr.gpuimage_surface_type
        };
    }
}
