/*
 * Feeds a wheel picker with age choices. buildDefList makes 67 BAgeEntity rows for ages 0 to 66,
 * and the adapter shows each row through BAgeEntity.toString. getSelectIndex maps an existing
 * user's age back to a wheel row. Lookups go through getItemByIndex, which returns null for an
 * out-of-range index instead of throwing.
 */
package com.fendetor.auth.adapter;

import android.content.Context;

import com.common.views.datepicker.adapter.AbstractWheelTextAdapter;
import com.fendetor.auth.entity.BAgeEntity;
import com.fendetor.http.rsp.PAuthUserEntity;
import com.util.CommonMethod;
import com.util.SDLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AgeSelectAdapter extends AbstractWheelTextAdapter {

    private static final String TAG = "AgeSelectAdapter";

    /**
     * Rows in wheel order; when this is null the wheel reports zero items.
     */
    private List<BAgeEntity> mList;

    public AgeSelectAdapter(Context context, List<BAgeEntity> list) {
        super(context);

        mList = list;
    }

    @Override
    protected CharSequence getItemText(int index) {
        BAgeEntity entity = getItemByIndex(index);
        if (entity != null) {
            return entity.toString();
        } else {
            return null;
        }
    }

    /**
     * Returns the first row whose old equals the user's age. It returns -1 when the list is empty,
     * when the user or its age is missing, or when no row matches.
     */
    public int getSelectIndex(PAuthUserEntity entity) {
        if (mList != null && mList.size() > 0) {

            if (entity != null && entity.bAgeEntity != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).old == entity.bAgeEntity.old) {
                        return i;
                    }
                }
            }

        }
        return -1;
    }

    @Override
    public int getItemsCount() {
        int count = 0;
        if (mList != null) {
            count = mList.size();
        }
        return count;
    }

    public BAgeEntity getItemByIndex(int index) {
        if (index >= 0 && index < mList.size()) {
            return mList.get(index);
        } else {
            return null;
        }
    }

    public static final List<BAgeEntity> buildDefList() {

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        int startYear = 0;

        SDLog.d(TAG, "[buildDefList]"+currentYear);

        List<BAgeEntity> list = new ArrayList<>();

        // ages 0..66, newest birth year first
        int age = currentYear-startYear;
        for(int i=0; i<67; ++i) {
            BAgeEntity bAgeEntity = new BAgeEntity();
            // With startYear 0, row i has old i and bornYear currentYear-i; row 66 is the one
            // BAgeEntity renders as over 65.
            bAgeEntity.bornYear = age-i;
            bAgeEntity.old =startYear+i;
            bAgeEntity.zodiac = CommonMethod.getYear(bAgeEntity.bornYear);
            list.add(bAgeEntity);
        }

        return list;
    }

}
