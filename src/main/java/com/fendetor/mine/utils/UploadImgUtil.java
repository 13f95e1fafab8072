/*
 * Uploads one image file as a multipart form part named "picture" and reports the outcome
 * asynchronously through IPicUploadListener. uploadImg turns the path into a request body and
 * gives MutualRetro's upload observable to an RxTask with a callback. It starts the task and
 * returns. The callback maps three outcomes to the listener: code 0 on success passes the
 * PImgEntity, an error code passes the server message, and a network failure passes a fixed
 * message. In the two failure cases data is null and isSucc is false.
 */
package com.fendetor.mine.utils;

import android.content.Context;
import android.util.Log;

import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.http.rsp.PImgEntity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传
 */
public class UploadImgUtil {

    private static final String TAG = "UploadImgUtil";

    /**
     * The returned ResultEntity is created here and returned right after the task is started, so
     * the upload outcome reaches the caller only through the listener. A null listener still lets
     * the upload run, but nothing is reported.
     */
    public static final ResultEntity uploadImg(Context context, String filePath,
                                               final IPicUploadListener listener){
        ResultEntity result = new ResultEntity();

        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the whole file under the form field name "picture", with the file's
        // own name as the part's filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), fileBody);
        RxTask rxTask = new RxTask.Builder()
                .setContext(context)
                .setObservable(MutualRetro.getUploadPicService().upLoadImage(body))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PImgEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PImgEntity> data,
                                                  boolean showToast) {
                        Log.d(TAG, "[onErrorCode]code:"+data.code);

                        if (listener != null) {
                            listener.callBack(null, false, data.message);
                        }
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PImgEntity> data) {
                        Log.d(TAG, "[onSuccess]code:"+data.code);

                        // A success callback carrying any code other than 0 does not reach the
                        // listener at all.
                        if (data != null && data.code == 0) {
                            if (listener != null) {
                                listener.callBack(data.data, true, null);
                            }
                        }
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        Log.d(TAG, "[onErrorNetwork]");

                        if (listener != null) {
                            listener.callBack(null, false, "网络异常");
                        }

                        return true;
                    }
                }).create();
        rxTask.excute();

        return result;
    }

    public static class ResultEntity {
        public boolean isSucc;
        public String msg;
    }

    /**
     * On success data holds the server's PImgEntity and msg is null. On failure data is null,
     * isSucc is false and msg carries either the server message or the fixed network-error text.
     */
    public interface IPicUploadListener {
        void callBack(PImgEntity data, boolean isSucc, String msg);
    }
}
