package com.fendetor;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.DisplayMetrics;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

    /** Layout -> ids of views the code binds a tap to; one row a layout, appended as layouts are fixed. */
    private static final Map<String, String> TAPPED = new LinkedHashMap<>();

    static {
        TAPPED.put("activity_main", "main_tab_home main_tab_publish main_tab_mutual main_tab_health main_tab_prize main_tab_mine");
        TAPPED.put("dialog_mainpage_pop_layout", "txt_detail img_closed");
        TAPPED.put("login_fragment_stepfirst_layout", "txt_btn login_img_wechat login_txt_wechat protocal_img protocal_vip protocal_private");
        TAPPED.put("login_fragment_code_layout", "input_txtview_verify linear_kf");
        TAPPED.put("login_fragment_layout", "input_txtview_verify login_btn_ok login_img_wechat login_kf_phone protocal_img protocal_vip protocal_private");
        TAPPED.put("bind_mobile_layout", "mutual_header_imgback bind_phone_timerdown bind_mobile_btn bind_mobile_kf_phone");
        TAPPED.put("mine_headerview_layout", "mine_header_icon mine_header_setting_icon mine_header_system_icon mine_header_family_tips mine_header_order mine_header_record mine_header_prize mine_header_coupon");
        TAPPED.put("mine_mutual_itemview_layout", "mine_mutual_rela mine_mutial_txt_del");
        TAPPED.put("mine_insurview_layout", "mine_mutual_tips");
        TAPPED.put("mine_treatview_layout", "mine_mutual_tips mine_exam_btn");
        TAPPED.put("home_kf_layout", "rela_kf_btn");
        TAPPED.put("myinfo_layout", "item_img item_nick item_privacy item_convention");
        TAPPED.put("myinfo_modifynick_layout", "img_left btn_ok");
        TAPPED.put("activity_setting_layout", "item_about item_common_qu item_kf item_system_permission item_version item_privacy item_convention setting_btn");
        TAPPED.put("activity_system_permission", "iv_switch_camera iv_switch_phone iv_switch_save iv_switch_phone_code");
        TAPPED.put("mutual_title_layout", "iv_back");
        TAPPED.put("mutualhome_sysmsg_layout", "rela_main txt_login");
        TAPPED.put("home_uinfo_view_layout", "rela_top txt_btn txt_del");
        TAPPED.put("home_insurance_itemview_layout", "rela_main home_insurance_btn");
    }

    /** Each view of TAPPED, its layout laid out on a 360x640 dp screen, is more than 0x0 and inside the screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tappedViewsShowInsideTheScreen() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SharedPreferenceUtils.initialize(context);
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        List<String> faults = new ArrayList<>();
        for (Map.Entry<String, String> row : TAPPED.entrySet()) {
            FrameLayout parent = new FrameLayout(context);
            LayoutInflater.from(context).inflate(R.layout.class.getField(row.getKey()).getInt(null), parent, true);
            parent.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, screen.widthPixels, screen.heightPixels);
            for (String id : row.getValue().split(" ")) {
                View view = parent.findViewById(R.id.class.getField(id).getInt(null));
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                parent.offsetDescendantRectToMyCoords(view, rect);
                if (rect.isEmpty() || !new Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(rect)) {
                    faults.add(row.getKey() + "/" + id + " " + rect);
                }
            }
        }
        assertTrue("tapped views empty or off the screen: " + faults, faults.isEmpty());
    }

    @Test
    public void layoutsInflateAndSatisfyEveryBinding() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // as MApp does once the user has agreed on the first start
        SharedPreferenceUtils.initialize(context);
        List<View> views = new ArrayList<>();
        // the app's own layouts; those of the AARs come with their libraries
        for (String file : new File("src/main/res/layout").list()) {
            int id = R.layout.class.getField(file.replace(".xml", "")).getInt(null);
            FrameLayout parent = new FrameLayout(context);
            inflater.inflate(id, parent, true);
            views.add(parent);
        }

        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        List<String> unsatisfied = new ArrayList<>();
        for (Class<?> binding : bindingClasses()) {
            Constructor<?> constructor = binding.getConstructors()[0];
            for (Constructor<?> c : binding.getConstructors()) {
                if (c.getParameterCount() == 2) {
                    constructor = c;
                }
            }
            boolean bound = false;
            for (View view : views) {
                try {
                    Object target = unsafe.allocateInstance(constructor.getParameterTypes()[0]);
                    constructor.newInstance(target, view);
                    bound = true;
                    break;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // this layout lacks a view the binding requires
                }
            }
            if (!bound && !UNUSED_HOLDERS.contains(binding.getSimpleName())) {
                unsatisfied.add(binding.getName());
            }
        }
        assertTrue("bindings with no layout: " + unsatisfied, unsatisfied.isEmpty());
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        Path root = Paths.get("target/classes");
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.endsWith("_ViewBinding.class"))
                    .map(n -> n.replace(".class", "").replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                classes.add(Class.forName(name));
            }
            return classes;
        }
    }
}
