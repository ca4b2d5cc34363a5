package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 2130903556;
        public static int fastScrollHorizontalThumbDrawable = 2130903557;
        public static int fastScrollHorizontalTrackDrawable = 2130903558;
        public static int fastScrollVerticalThumbDrawable = 2130903559;
        public static int fastScrollVerticalTrackDrawable = 2130903560;
        public static int layoutManager = 2130903742;
        public static int recyclerViewStyle = 2130904124;
        public static int reverseLayout = 2130904131;
        public static int spanCount = 2130904225;
        public static int stackFromEnd = 2130904240;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131100477;
        public static int fastscroll_margin = 2131100478;
        public static int fastscroll_minimum_range = 2131100479;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131100528;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131100529;
        public static int item_touch_helper_swipe_escape_velocity = 2131100530;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131296825;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903742, 2130904131, 2130904225, 2130904240};

        private styleable() {
        }
    }
}
