/*
 * Renders one course card from a PMedicalCourseEntity. After inflation binds the logo, title and
 * two price views, setCourseInfo fills them, showing only the current price with a yuan sign and
 * hiding the old one.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.http.rsp.PMedicalCourseEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class MedicalRecProView extends RelativeLayout implements NoConfusion{

    @BindView(R.id.medicalhome_recpro_imgview)
    ImageView imgLogo;
    @BindView(R.id.medicalhome_recpro_title)
    TextView mTxtTitle;
    @BindView(R.id.medicalhome_prize_latest)
    TextView mPriceLatest;
    @BindView(R.id.medicalhome_prize_old)
    TextView mPriceOld;

    private PMedicalCourseEntity mCourseEntity;

    public MedicalRecProView(Context context) {
        super(context);
        init();
    }

    public MedicalRecProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MedicalRecProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.medicalhome_recpro_view_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setCourseInfo(PMedicalCourseEntity courseEntity) {
        // courseEntity must be non-null, since its fields are read right after this without a
        // check.
        this.mCourseEntity = courseEntity;
        // The old price is hidden on every call, whatever the entity holds.
        mPriceOld.setVisibility(GONE);
        final String logoImg = mCourseEntity.logo ;
        // With an empty logo the image view is left untouched, so a previously loaded logo stays
        // visible if the view is reused.
        if(!TextUtils.isEmpty(logoImg)) {
            ImageLoaderUtil.showImg(imgLogo, logoImg);
        }
        final String title = mCourseEntity.name ;
        mTxtTitle.setText(title);
        final String price = mCourseEntity.price ;
        // The price string is shown exactly as given after the ¥ prefix, with no number
        // formatting.
        mPriceLatest.setText("¥" + price);
    }
}
