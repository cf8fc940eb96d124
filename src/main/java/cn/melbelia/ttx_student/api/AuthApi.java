/*
 * Declares the student account requests. Each method form-encodes its arguments as POST fields for
 * the given relative path and returns an unsent Retrofit Call, which goes out only on execute or
 * enqueue. A null argument leaves that field out of the body.
 */
package cn.melbelia.ttx_student.api;

import cn.melbelia.ttx_student.Dto.LoginDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * auth
 */
public interface AuthApi {
    @FormUrlEncoded
    @POST("teacher/authCode.json")
    Call<JsonResult<EmptyDto>> code(
            @Field("phone") String phone
    );

    @FormUrlEncoded
    @POST("auths/student/login.json")
    Call<JsonResult<LoginDto>> login(
            @Field("account") String account,
            @Field("password") String password
    );

    /**
     * Sends password and password2 as two separate fields, the same pair that resrtPassword posts
     * alongside phone and phoneCode.
     */
    @FormUrlEncoded
    @POST("auths/student/register.json")
    Call<JsonResult<EmptyDto>> register(
            @Field("phone") String phone,
            @Field("phoneCode") String phoneCode,
            @Field("password") String password,
            @Field("password2") String password2,
            @Field("inviteCode") String inviteCode
    );

    @FormUrlEncoded
    @POST("auths/student/resrtPassword.json")
    Call<JsonResult<EmptyDto>> resrtPassword(
            @Field("phone") String phone,
            @Field("phoneCode") String phoneCode,
            @Field("password") String password,
            @Field("password2") String password2);
}
