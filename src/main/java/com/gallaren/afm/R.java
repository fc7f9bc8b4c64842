package com.gallaren.afm;

public final class R {
    public static final class attr {
        private attr() {}
        public static final int jlmv_alignHorizontal = 2130969245;
        public static final int jlmv_alignVertical = 2130969246;
        public static final int jlmv_background = 2130969247;
        public static final int jlmv_latex = 2130969248;
        public static final int jlmv_textColor = 2130969249;
        public static final int jlmv_textSize = 2130969250;
    }
    public static final class color {
        private color() {}
        public static final int white = 2131101294;
    }
    public static final class dimen {
        private dimen() {}
        public static final int chat_bubble_paddingH = 2131165269;
    }
    public static final class drawable {
        private drawable() {}
        public static final int back = 2131230902;
        public static final int bg_shape_ffffffff_12 = 2131230939;
        public static final int chat_span_poi = 2131230961;
        public static final int chat_span_related_entity = 2131230962;
        public static final int default_placeholderdefault = 2131230972;
        public static final int ic_triangle = 2131231279;
        public static final int icon_table_copy_light = 2131231311;
        public static final int icon_table_magnify_light = 2131231312;
        public static final int quotes_pic = 2131231458;
    }
    public static final class id {
        private id() {}
        public static final int back = 2131296526;
        public static final int center = 2131296681;
        public static final int end = 2131297018;
        public static final int horizontalRecyclerView = 2131297486;
        public static final int markdown_need_animation = 2131298010;
        public static final int markdown_original_text = 2131298011;
        public static final int markwon_drawables_scheduler = 2131298012;
        public static final int markwon_drawables_scheduler_last_text_hashcode = 2131298013;
        public static final int markwon_tables_scheduler = 2131298014;
        public static final int mk_textView = 2131298080;
        public static final int recyclerView = 2131298550;
        public static final int rl_root = 2131298623;
        public static final int start = 2131298823;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_magnify_table = 2131492947;
        public static final int item_markdown_content = 2131493144;
        public static final int item_markdown_text = 2131493145;
    }
    public static final class string {
        private string() {}
        public static final int back = 2131886199;
        public static final int copied = 2131886446;
        public static final int copy_failed = 2131886449;
        public static final int table = 2131888401;
    }
    public static final class style {
        private style() {}
        public static final int Theme_Preview = 2131952310;
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] JLatexMathView = { 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250 };
        public static final int JLatexMathView_jlmv_alignHorizontal = 0;
        public static final int JLatexMathView_jlmv_alignVertical = 1;
        public static final int JLatexMathView_jlmv_background = 2;
        public static final int JLatexMathView_jlmv_latex = 3;
        public static final int JLatexMathView_jlmv_textColor = 4;
        public static final int JLatexMathView_jlmv_textSize = 5;
    }
}
