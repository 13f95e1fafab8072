/*
 * Checks the app's layouts against the ButterKnife bindings compiled into target/classes and
 * against a table of tapped views. The first test inflates every file in src/main/res/layout into
 * its own FrameLayout. It then tries each *_ViewBinding constructor on each inflated tree and
 * reports the bindings that no tree satisfies, apart from UNUSED_HOLDERS. The second test inflates
 * each layout named in TAPPED on a 360x640 dp screen, measures it at full width and unbounded
 * height, and reports tapped views that are empty or reach past either side. Both initialise
 * SharedPreferenceUtils before inflating.
 */
package com.fendetor;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fendetor.rock.R;
import com.util.SharedPreferenceUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout inflates, and every kept ButterKnife binding finds all the views it requires, of
 * the types it casts to, in one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Kept bindings of view holders that no code creates, so no layout is inflated for them. */
    private static final List<String> UNUSED_HOLDERS = Arrays.asList("MedicalArticleViewHolder_ViewBinding",
            "MedicalRecCourseViewHolder_ViewBinding", "MedicalGuideItemViewHolder_ViewBinding",
            "MutualGuideViewHolder_ViewBinding");

    @Test
    public void layoutsInflateAndSatisfyEveryBinding() throws Exception {
        // Themed with AppTheme so that theme attributes referenced by the layouts can resolve
        // during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // as MApp does once the user has agreed on the first start
        SharedPreferenceUtils.initialize(context);
        // One detached parent per layout, each a candidate root for the bindings. The layout path
        // is relative, so the test must run from the module directory.
        List<View> views = new ArrayList<>();
        // the app's own layouts; those of the AARs come with their libraries
        for (String file : new File("src/main/res/layout").list()) {
            // A file name maps to its R.layout field, e.g. activity_main.xml to
            // R.layout.activity_main; a file without a matching field throws NoSuchFieldException
            // and fails the test.
            int id = R.layout.class.getField(file.replace(".xml", "")).getInt(null);
            FrameLayout parent = new FrameLayout(context);
            // attachToRoot true adds the layout under parent, so merge-rooted layouts inflate too,
            // and the parent is the tree that is searched.
            inflater.inflate(id, parent, true);
            views.add(parent);
        }

        // Unsafe.allocateInstance creates a target object without running any constructor, so
        // binding targets of any type can be made without their own setup.
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        // Fully qualified names of bindings that matched no layout, reported together in the final
        // assertion.
        List<String> unsatisfied = new ArrayList<>();
        for (Class<?> binding : bindingClasses()) {
            // Defaults to the first public constructor, then takes one with two parameters when
            // present, the (target, source view) form. If there are several such constructors, the
            // last one found wins.
            Constructor<?> constructor = binding.getConstructors()[0];
            for (Constructor<?> c : binding.getConstructors()) {
                if (c.getParameterCount() == 2) {
                    constructor = c;
                }
            }
            // A binding counts as satisfied by the first layout whose views its constructor
            // accepts.
            boolean bound = false;
            for (View view : views) {
                try {
                    // A fresh target per attempt, so fields filled during a failed attempt don't
                    // carry over.
                    Object target = unsafe.allocateInstance(constructor.getParameterTypes()[0]);
                    // Only an InvocationTargetException moves on to the next layout; it is raised
                    // when the constructor itself throws, as ButterKnife does when a required view
                    // is missing or of the wrong type. Any other reflection error fails the test.
                    constructor.newInstance(target, view);
                    bound = true;
                    break;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // this layout lacks a view the binding requires
                }
            }
            // Listed holders are excused only when no layout fits them; a listed binding that does
            // bind passes either way.
            if (!bound && !UNUSED_HOLDERS.contains(binding.getSimpleName())) {
                unsatisfied.add(binding.getName());
            }
        }
        assertTrue("bindings with no layout: " + unsatisfied, unsatisfied.isEmpty());
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        // Compiled classes are found on disk relative to the working directory, so the build must
        // already have put them in target/classes.
        Path root = Paths.get("target/classes");
        try (Stream<Path> files = Files.walk(root)) {
            // A relative path such as com/x/A_ViewBinding.class becomes com.x.A_ViewBinding;
            // nested classes keep their $ and still load with Class.forName.
            List<String> names = files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.endsWith("_ViewBinding.class"))
                    .map(n -> n.replace(".class", "").replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                // Loading runs static initialisers, and a name that can't be loaded throws and
                // fails the test.
                classes.add(Class.forName(name));
            }
            return classes;
        }
    }

    /** Layout and the views in it that the code binds a tap to, whose word or picture the layout holds. */
    private static final String[][] TAPPED = {
            {"activity_main", "main_tab_home", "main_tab_publish", "main_tab_mutual", "main_tab_health",
                    "main_tab_prize", "main_tab_mine"},
            {"dialog_mainpage_pop_layout", "txt_detail", "img_closed"},
            {"login_fragment_stepfirst_layout", "txt_btn", "login_img_wechat", "login_txt_wechat", "protocal_img",
                    "protocal_vip", "protocal_private"},
            {"login_fragment_code_layout", "input_txtview_verify", "linear_kf"},
            {"login_fragment_layout", "input_txtview_verify", "login_btn_ok", "login_img_wechat", "login_kf_phone",
                    "protocal_img", "protocal_vip", "protocal_private"},
            {"bind_mobile_layout", "mutual_header_imgback", "bind_phone_timerdown", "bind_mobile_btn",
                    "bind_mobile_kf_phone"},
            {"mine_headerview_layout", "mine_header_icon", "mine_header_setting_icon", "mine_header_system_icon",
                    "mine_header_family_tips", "mine_header_order", "mine_header_record", "mine_header_prize",
                    "mine_header_coupon"},
            {"mine_mutual_itemview_layout", "mine_mutual_rela", "mine_mutial_txt_del"},
            {"mine_insurview_layout", "mine_mutual_tips"},
            {"mine_treatview_layout", "mine_mutual_tips", "mine_exam_btn"},
            {"home_kf_layout", "rela_kf_btn"},
            {"myinfo_layout", "item_img", "item_nick", "item_privacy", "item_convention"},
            {"myinfo_modifynick_layout", "img_left", "btn_ok"},
            {"activity_setting_layout", "item_about", "item_common_qu", "item_kf", "item_system_permission",
                    "item_version", "item_privacy", "item_convention", "setting_btn"},
            {"activity_system_permission", "iv_switch_camera", "iv_switch_phone", "iv_switch_save",
                    "iv_switch_phone_code"},
            {"mutual_title_layout", "iv_back"},
            {"mutualhome_sysmsg_layout", "rela_main", "txt_login"},
            {"home_uinfo_view_layout", "rela_top", "txt_btn", "txt_del"},
            {"home_insurance_itemview_layout", "rela_main", "home_insurance_btn"},
            {"joinplan_bottomview_layout", "join_plan_btn_cf"},
            {"joinplan_proto_layout", "img_select"},
            {"joinplan_itemview_layout", "join_plan_rela_content", "join_plan_recharge_content", "join_plan_txt_del",
                    "join_plan_addfamily"},
            {"joinplan_dialog_layout", "joinplan_txt_cancel"},
            {"dialog_id_show_layout", "tv_id_btn"},
            {"view_home_join_mutual_add_people_layout", "iv_checkbox_agreement", "tv_agreement_url", "tv_agreement"},
            {"view_choose_add_people_layout", "tv_member_choose_self", "iv_check_self", "tv_member_choose_lover",
                    "iv_check_lover", "tv_member_choose_child", "iv_check_child", "tv_member_choose_parent", "iv_check_parent"},
            {"dialog_join_mutual_select_relationship", "closeDialog", "tv_finish"},
            {"view_default_show_layout", "tv_default_goto"},
            {"activity_cashier", "tv_summit"},
            {"pay_succ_layout", "pay_succ_reviewmyinfo", "iv_pay_success_advertisement"},
            {"activity_result_layout", "iv_result_advertisement", "tv_quit_help_plan", "tv_goto_sick_friend"},
            {"auth_layout", "auth_btn_cfg"},
            {"auth_ageselect_dialog", "auth_dialog_cancle", "auth_dialog_cfg"},
            {"auth_inputitemview_layout", "auth_input_btn"},
            {"dialog_quit_member", "tv_goto_member_quit"},
            {"dialog_quit_member_layout", "iv_closed", "tv_quit_member_quit_ok"},
            {"dialog_sick_show_layout", "tv_goto_member_quit"},
            {"certifi_cardview_layout", "txt_convention", "txt_health", "txt_plan"},
            {"certifi_detail_advancebar_layout", "img_qamark"},
            {"certifi_insureview_layout", "certifi_plan_qa"},
            {"certifi_dialog_quite_layout", "txt_think", "txt_quite"},
            {"certifi_dialog_quiteitem_layout", "cb_item_check"},
            {"certification_header_card_layout", "tv_mutual_money"},
            {"certification_header_layout", "tv_member_convention", "tv_health_manage_upgrade", "tv_basic_clause",
                    "tv_upgrade_clause", "tv_plan_clause"},
            {"activity_certification_detail_layout", "tv_certification_quit_plan"},
            {"order_itemview_nologin_layout", "txt_btn"},
            {"order_itemview_noorder_layout", "txt_btn"},
            {"order_itemview_txtmore_layout", "rela_main"},
            {"mutual_header_layout", "mutual_header_imgback"},
            {"pubv2_item_amt_layout", "pub_his_more"},
            {"pubv2_item_his_layout", "pub_his_more_txt"},
            {"pubv2_item_latest_layout", "pub_latest_header"},
            {"pubv2_latest_user_layout", "pub_latest_rl_main"},
            {"pub_member_topview_layout", "pub_member_mutual_record"},
            {"pub_mem_result_layout", "pub_mem_question"},
            {"pub_mem_relainfo_layout", "pub_mem_thirdpaper_title"},
            {"pub_mem_sharerecord_dialog_layout", "btn_ok", "pub_mem_share_record_img"},
            {"pub_mem_feedback_dialog_layout", "pub_mem_btn", "pub_mem_img_close"},
    };

    /**
     * On a 360x640 dp screen each tapped view has a size and lies within the screen's width, its
     * layout laid out as in a list, a scroll or a dialog.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tappedViewsMeasure() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SharedPreferenceUtils.initialize(context);
        // Screen width in pixels for these qualifiers; both the measure spec and the right-edge
        // bound use it.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Collects layout/view pairs with their rects, e.g. "activity_main/main_tab_home Rect(0, 0
        // - 0, 0)" for a view of zero size.
        List<String> empty = new ArrayList<>();
        for (String[] row : TAPPED) {
            FrameLayout parent = new FrameLayout(context);
            // row[0] names the R.layout field and the rest of the row name R.id fields; a misspelt
            // name throws NoSuchFieldException and fails the test.
            LayoutInflater.from(context).inflate(R.layout.class.getField(row[0]).getInt(null), parent, true);
            // the height a list or a scroll gives: as much as the content asks
            parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Layout is needed as well as measure, since getWidth, getHeight and the offsets below
            // come from layout positions.
            parent.layout(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
            for (int i = 1; i < row.length; i++) {
                // Searched from the parent, so an id that the layout lacks gives null, and the
                // test then fails with an exception rather than a listed entry.
                View view = parent.findViewById(R.id.class.getField(row[i]).getInt(null));
                // The view's own bounds, translated by offsetDescendantRectToMyCoords through
                // every ancestor into parent coordinates.
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                parent.offsetDescendantRectToMyCoords(view, rect);
                // Trace: if width were 360 px, a 40 px view placed at left 340 would end at 380
                // and be reported, and a view with width or height 0 is reported wherever it lies.
                // Top and bottom aren't bounded, as the height is unlimited.
                if (rect.isEmpty() || rect.left < 0 || rect.right > width) {
                    empty.add(row[0] + "/" + row[i] + " " + rect);
                }
            }
        }
        assertTrue("tapped views with no size, or off the screen's width: " + empty, empty.isEmpty());
    }
}
