/*
 * Shows a centered, cancelable dialog that pages through questionnaire entries in a ViewPager, one
 * question per page through DialogPagerAdapter. The constructor configures the window, onCreate
 * inflates and binds the views, and setInfo attaches the adapter and the logo. A button under the
 * pager moves to the next page. Its label combines a next string with a current/total counter, and
 * the page-change listener keeps that counter in step. getDefList builds a fixed three-question
 * list that can be passed to setInfo.
 */
package com.fendetor.medicalmain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.zenvotia.common.view.CircleImageView;
import com.fendetor.http.rsp.PMediacalQPaperEntity;
import com.fendetor.http.rsp.PQPaperItemEntity;
import com.fendetor.medicalmain.adapter.DialogPagerAdapter;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class DialogQuestionPaper extends Dialog {
    @BindView(R.id.img_logo)
    CircleImageView mCircleImgLogo;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.medicalhome_dialog_btn)
    TextView mTxtBtn;
    

    private DialogPagerAdapter mAdapter;

    public DialogQuestionPaper(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Runs from the constructor, before onCreate, so it touches only the window; the bound views
     * do not exist yet.
     */
    private void init() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.popwin_animation);

        // Both the back key and a touch outside the dialog dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.medicalhome_dialog_questionpaper_layout, null);
        // Views are looked up in the inflated tree, which is bound before it becomes the content
        // view.
        ButterKnife.bind(this, dialogView);
        this.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // This listener relabels the button after swipes as well as after button presses.
        mViewPager.setOnPageChangeListener(onPageChangeListener);
    }

    @OnClick(R.id.medicalhome_dialog_btn_rela)
    public void onItemClick(View view){
        // Advances one page per click; from index 1 of 3 it moves to index 2, and onPageSelected
        // then relabels the button 3/3.
        int current = mViewPager.getCurrentItem();
        if(current < (mAdapter.getCount())){
            mViewPager.setCurrentItem(++current);
        }
    }


    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The null check covers page changes that arrive before setInfo has created the
            // adapter.
            if(mAdapter != null){
                resetBtnTxt(mAdapter.getCount(),position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    

    /**
     * Converts the 0-based position for display: currentPos 1 with totalCount 3 gives the next
     * string, two spaces, then 2/3.
     */
    private void resetBtnTxt(int totalCount,int currentPos){
        Resources res = getContext().getResources();
        String next = res.getString(R.string.medicalhome_next);
        String txt = next + "  " + (currentPos+1)+"/"+totalCount;
        mTxtBtn.setText(txt);
    }

    /**
     * Call after the dialog is shown, since the views are bound in onCreate. The first call
     * creates the adapter and labels page 1; later calls swap the list and relabel the current page.
     */
    public void setInfo(List<PMediacalQPaperEntity> list,IItemListener listener){
        Resources res = getContext().getResources();
        Drawable drawable = res.getDrawable(R.drawable.icon_doctor);
        mCircleImgLogo.setImageDrawable(drawable);

        if(mAdapter == null){
            mAdapter = new DialogPagerAdapter(getContext(),list, listener);
            mViewPager.setAdapter(mAdapter);
            resetBtnTxt(mAdapter.getCount(),0);
        }else{
            mAdapter.setList(list);
            resetBtnTxt(mAdapter.getCount(),mViewPager.getCurrentItem());
        }
    }
    /**
     * Builds three questions in memory. The first and third have two options each and the second
     * has four. Option ids run from 1 to 8 across all questions without restarting, so each id is
     * unique within the whole set.
     */
    public static final List<PMediacalQPaperEntity> getDefList(){
        List<PMediacalQPaperEntity> defList = new ArrayList<>();
        PMediacalQPaperEntity entity = new PMediacalQPaperEntity();
        entity.title = "我应该称呼您女士还是先生";
        List<PQPaperItemEntity> subList = new ArrayList<>();
        // The list is attached before it is filled here and after it is filled for the later
        // questions; both give the same result because the entity holds the same list object.
        entity.list = subList;
        PQPaperItemEntity itemEntity = new PQPaperItemEntity();
        itemEntity.title ="男士";
        itemEntity.id = 1;
        subList.add(itemEntity);
        itemEntity = new PQPaperItemEntity();
        itemEntity.title ="女士";
        itemEntity.id = 2;
        subList.add(itemEntity);
        defList.add(entity);

        entity = new PMediacalQPaperEntity();
        entity.title = "您的家庭状态";
        subList = new ArrayList<> ();
        itemEntity = new PQPaperItemEntity();
        itemEntity.title ="未婚";
        itemEntity.id = 3;
        subList.add(itemEntity);
        itemEntity = new PQPaperItemEntity();
        itemEntity.title ="单身有小孩";
        itemEntity.id = 4;
        subList.add(itemEntity);
        itemEntity = new PQPaperItemEntity();
        itemEntity.title = "结婚有小孩";
        itemEntity.id = 5;
        subList.add(itemEntity);
        itemEntity = new PQPaperItemEntity();
        itemEntity.title = "结婚没小孩";
        itemEntity.id = 6;
        subList.add(itemEntity);
        entity.list = subList;
        defList.add(entity);

        entity = new PMediacalQPaperEntity();
        entity.title = "您是否与父母一起居住?";
        subList = new ArrayList<> ();
        itemEntity = new PQPaperItemEntity();
        itemEntity.title ="是";
        itemEntity.id = 7;
        subList.add(itemEntity);
        itemEntity = new PQPaperItemEntity();
        itemEntity.title ="否";
        itemEntity.id = 8;
        subList.add(itemEntity);
        entity.list = subList;
        defList.add(entity);
        return defList;
    }
}
