/*
 * Declares the single multipart image upload, which sends one file part and returns a PImgEntity.
 */
package com.fendetor.api;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.http.rsp.PImgEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadImgService {
    @POST("/api/cfm/upload")
    @Multipart
    Observable<ResEntity<PImgEntity>> upLoadImage(@Part MultipartBody.Part file);
}
