/*
 * A row view, built only from code, that inflates a layout into itself and shows one
 * confirm-result entry: a name, an insurance name and a balance in yuan. setData fills it from a
 * bean, putting "--" in place of empty text and turning the cent amount into a two-decimal value.
 */
package com.fendetor.pay.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendetor.http.rsp.QueryHealthyConditionInfoEntity;
import com.fendetor.rock.R;

import java.math.BigDecimal;

public class ShowHealthyConditionItem extends LinearLayout {

    private View view;
    private TextView tvHealthyName, tvHealthyAccount, tvInsurance;

    public ShowHealthyConditionItem(Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {

        // Inflated with a null parent, so the layout params are set by hand, full width and
        // wrapped height, before the view is added to this row.
        view = LayoutInflater.from(context).inflate(R.layout.activity_healthy_condition_item_layout, null);
        tvHealthyName = (TextView) view.findViewById(R.id.tv_healthy_name);
        tvHealthyAccount = (TextView) view.findViewById(R.id.tv_healthy_account);
        tvInsurance = (TextView) view.findViewById(R.id.tv_insurance);
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        addView(view);
    }

    public void setData(QueryHealthyConditionInfoEntity.ConfirmResultListBean bean) {
        // A null or empty name or insurance name is shown as "--".
        String name = TextUtils.isEmpty(bean.getName()) ? "--" : bean.getName();
        String insuranceName = TextUtils.isEmpty(bean.getInsuranceName()) ? "--" : bean.getInsuranceName();

        tvHealthyName.setText(name);
        if (!TextUtils.isEmpty(insuranceName))
            tvInsurance.setText(insuranceName);

        // amount is in cents
        String balanceTotal = new BigDecimal(bean.getAmount()).divide(new BigDecimal("100"),2, BigDecimal.ROUND_UP).toString();

        // An amount of 12345 becomes "123.45", so the row reads "余额 123.45 元"; ROUND_UP only
        // matters when the amount has digits beyond the second decimal place.
        tvHealthyAccount.setText("余额 ".concat(balanceTotal).concat(" 元"));
    }
}
