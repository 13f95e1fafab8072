/*
 * A loading dialog that, on creation, inflates a full-screen layout holding a spinning image and a
 * tips text. setTips writes into that text view, so it works only after onCreate has run.
 * setCancleable links back-key and outside-touch cancelling.
 */
package com.fendetor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendetor.rock.R;

public class MLoadingDialog extends Dialog {
    private TextView txtView;

    public MLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_loading, null);
        ImageView imgLoading = rootView.findViewById(R.id.loading_img);
        txtView = rootView.findViewById(R.id.load_tips);
        // The repeat count is forced to infinite whatever the animation resource declares, so the
        // image keeps moving until the dialog closes.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.load_anim);
        anim.setRepeatCount(Animation.INFINITE);
        imgLoading.startAnimation(anim);
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * txtView is null before onCreate, so calling this earlier throws.
     */
    public void setTips(String tips) {
        txtView.setText(tips);
    }

    /**
     * One flag controls both cancelling by the back key and cancelling by touching outside.
     */
    public void setCancleable(boolean isCancleable) {
        setCancelable(isCancleable);
        setCanceledOnTouchOutside(isCancleable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
