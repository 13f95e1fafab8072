/*
 * Renders one selectable reason row whose checked state is kept in a key-to-Boolean map shared
 * with the caller, so the state survives row recycling and can be counted across rows. Each bind
 * through setInfo repaints the row from the map. It then installs handlers that update the map and
 * cap checked keys at three, and reports the current selection to an optional callback.
 */
package com.fendetor.certifi.itemview;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.http.rsp.PQuiteResonItemEntity;
import com.fendetor.rock.R;
import com.util.SdToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CertifiQuiteViewHolder extends BaseViewHolder {

    private Context mContext ;
    @BindView(R.id.cb_item_check)
    CheckBox imgView ;
    @BindView(R.id.txt_content)
    TextView mTxtContent ;
    @BindView(R.id.certifi_quite_linear_main)
    LinearLayout certifiQuiteLinearMain;

    /**
     * Shared with the other rows; a key that is absent or mapped to false counts as unchecked.
     */
    private Map<String, Boolean> isSelected;
    private static final int MAX_SELECTED_NUM = 3 ;

    private PQuiteResonItemEntity mEntity ;
    private IItemListener mListener ;

    public CertifiQuiteViewHolder(Context context, View view, Map<String, Boolean> isSelected) {
        super(view);
        mContext = context ;
        this.isSelected = isSelected;
        ButterKnife.bind(this,view) ;
    }

    public void setInfo(PQuiteResonItemEntity entity , IItemListener listener,IGetSelectedData selectedData){
        mEntity = entity ;
        mListener = listener ;
        String content = mEntity.reason ;
        mTxtContent.setText(content);
        Boolean selectFlag = isSelected.get(String.valueOf(entity.key));

        if(selectFlag == null){
            imgView.setChecked(false);
        }else {
            // While entity.isSelectedAll is set, the box is shown unchecked and cannot be toggled.
            imgView.setEnabled(!entity.isSelectedAll);
            imgView.setClickable(!entity.isSelectedAll);
            imgView.setChecked(entity.isSelectedAll? false : selectFlag);
        }
        // Taps anywhere on the row go through the checkbox, so both paths share one handler.
        certifiQuiteLinearMain.setOnClickListener(view -> CertifiQuiteViewHolder.this.imgView.performClick());

        imgView.setOnClickListener(view -> {
            CheckBox cb = (CheckBox)view;
            isSelected.put(String.valueOf(entity.key), cb.isChecked());

            int selectedNum = getSelectedList().size();
            // The count is taken after the put, so checking a fourth key gives 4: that key is
            // removed again, leaving three selected, and a toast is shown.
            if(selectedNum > MAX_SELECTED_NUM){
                deleteKeyOfMap(isSelected, String.valueOf(entity.key));
                SdToast.showNormal("最多可选三条原因");
            }
            if(listener != null){
                // Uses the count from before the removal, while isSelectedList is read after it;
                // the listener is called with code 3.
                entity.isSelectedAll = selectedNum > MAX_SELECTED_NUM;
                entity.isSelectedList = getSelectedList();
                listener.onItemClick(entity,3);
            }
        });

        if(selectedData != null)
            selectedData.selectedList(getSelectedList());
    }


    /**
     * 删除map中指定的key
     */
    private void deleteKeyOfMap(Map<String, Boolean> map,String key) {
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            if (key.equals(it.next())) {
                it.remove();
            }
        }
    }

    /**
     * Collects keys mapped to TRUE in the map's iteration order; false and null values are
     * skipped, so an empty map gives an empty list.
     */
    private List<String> getSelectedList() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : isSelected.entrySet()) {
            String mapKey = entry.getKey();
            Boolean mapValue = entry.getValue();
            if (mapValue != null && mapValue) {
                list.add(mapKey);
            }
        }
        return list;
    }

    public interface IGetSelectedData{
        void selectedList(List<String> list);
    }


}
