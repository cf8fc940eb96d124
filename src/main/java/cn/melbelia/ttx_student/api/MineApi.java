/*
 * Declares the requests behind the settings and personal pages: profile, classes, messages, help,
 * feedback, reminders, balance top-ups and coupons. Each method form-encodes its arguments for a
 * POST to a relative path and returns an unsent Retrofit Call, with the generic type deciding how
 * the reply is parsed. Many of the calls carry only a token field.
 */
package cn.melbelia.ttx_student.api;

import cn.melbelia.ttx_student.Dto.BalanceDto;
import cn.melbelia.ttx_student.Dto.BaseDto;
import cn.melbelia.ttx_student.Dto.ClassDetailDto;
import cn.melbelia.ttx_student.Dto.ClassDto;
import cn.melbelia.ttx_student.Dto.CouponDto;
import cn.melbelia.ttx_student.Dto.FriendDto;
import cn.melbelia.ttx_student.Dto.HelpDetailDto;
import cn.melbelia.ttx_student.Dto.HelpDto;
import cn.melbelia.ttx_student.Dto.InviteDto;
import cn.melbelia.ttx_student.Dto.MemnDetailDto;
import cn.melbelia.ttx_student.Dto.MessageDetailDto;
import cn.melbelia.ttx_student.Dto.MessageDto;
import cn.melbelia.ttx_student.Dto.MyCollectDto;
import cn.melbelia.ttx_student.Dto.PayDto;
import cn.melbelia.ttx_student.Dto.RemindDto;
import cn.melbelia.ttx_student.Dto.SubIdDto;
import cn.melbelia.ttx_student.Dto.TokenDto;
import cn.melbelia.ttx_student.Dto.UserProfileDto;
import cn.melbelia.ttx_student.Dto.WXPayDto;
import cn.melbelia.ttx_student.Dto.paymentDetailsDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 设置和我的页面
 *
 */

public interface MineApi {

    /**
     * Pairs the paymentId with a sessionId field, unlike the token that the other student calls
     * send.
     */
    @FormUrlEncoded
    @POST("studentController/paymentDetails.json")
    Call<JsonResult<paymentDetailsDto>> paymentDetails(
            @Field("paymentId") String paymentId,
            @Field("sessionId") String sessionId);
    @FormUrlEncoded
    @POST("studentController/myCollect.json")
    Call<JsonResult<List<MyCollectDto>>> myCollect(
            @Field("token") String token);
    @FormUrlEncoded
    @POST("studentCommon/subjectList.json")
    Call<JsonResult<List<SubIdDto>>> subjectList(
            @Field("token") String token);
    @FormUrlEncoded
    @POST("studentController/balanceDetails.json")
    Call<JsonResult<List<BalanceDto>>> balanceDetails(
            @Field("token") String token);
    @FormUrlEncoded
    @POST("studentController/myClass.json")
    Call<JsonResult<List<ClassDto>>> myClass(
            @Field("token") String token);
    @FormUrlEncoded
    @POST("message/messageCenterList.json")
    Call<JsonResult<List<MessageDto>>> messageCenterList(
            @Field("token") String token);
    /**
     * The Java parameter is MessageId but the form field is named messageId; only the annotation
     * value reaches the server.
     */
    @FormUrlEncoded
    @POST("message/MessageViwe.json")
    Call<JsonResult<MessageDetailDto>> MessageViwe(
            @Field("messageId") String MessageId);
    @FormUrlEncoded
    @POST("studentController/myConcern.json")
    Call<JsonResult<List<FriendDto>>> myConcern(
            @Field("token") String token);
    @FormUrlEncoded
    @POST("studentController/viewInfo.json")
    Call<JsonResult<UserProfileDto>> profile(
            @Field("token") String token);
    @FormUrlEncoded
    @POST("studentController/classMember.json")
    Call<JsonResult<ClassDetailDto>> classMember(
            @Field("classId") String classId);
    /**
     * Looks up one member by the value sent in the im field and returns a MemnDetailDto, rather
     * than the class-wide ClassDetailDto that classMember returns.
     */
    @FormUrlEncoded
    @POST("studentController/classMemberView.json")
    Call<JsonResult<MemnDetailDto>> classMemberView(
            @Field("im") String im);
    /**
     * Sends all seven profile fields in one request. A null argument is left out of the body, so a
     * caller can send only the values it has.
     */
    @FormUrlEncoded
    @POST("studentController/updateStuInfo.json")
    Call<JsonResult<EmptyDto>> updateStuInfo(
            @Field("avatar") String avatar,
            @Field("nickName") String nickName,
            @Field("age") String age,
            @Field("school") String school,
            @Field("grade") String grade,
            @Field("areaId") String areaId,
            @Field("areaName") String areaName
    );
    /**
     * Expects a bare BaseDto reply instead of a JsonResult and takes its two users as userImA and
     * userImB.
     */
    @FormUrlEncoded
    @POST("mine/whetherFocus.json")
    Call<BaseDto> whetherFocus(
            @Field("userImA") String userImA,
            @Field("userImB") String userImB
    );
    @FormUrlEncoded
    @POST("appSetting/student/share.json")
    Call<JsonResult<InviteDto>> share(
            @Field("token") String token
    );
    @FormUrlEncoded
    @POST("appSetting/student/helpCentre.json")
    Call<JsonResult<List<HelpDto>>> helpCentre(
            @Field("token") String token
    );
    @FormUrlEncoded
    @POST("appSetting/student/helpCentreView.json")
    Call<JsonResult<HelpDetailDto>> helpCentreView(
            @Field("id") String id
    );
    /**
     * Posts device, version and type, and expects only the JsonResult envelope, with EmptyDto as
     * the data.
     */
    @FormUrlEncoded
    @POST("common/version.json")
    Call<JsonResult<EmptyDto>> version(
            @Field("device") String device,
            @Field("version") String version,
            @Field("type") String type
    );
    @FormUrlEncoded
    @POST("appSetting/student/saveFeedback.json")
    Call<JsonResult<EmptyDto>> feedback(
            @Field("content") String content,
            @Field("mobile") String mobile
    );
    @FormUrlEncoded
    @POST("appSetting/student/viewCourseRemind.json")
    Call<JsonResult<RemindDto>> viewCourseRemind(
            @Field("token") String token
    );
    /**
     * Sets four reminder options in one call. Each is sent as a String, so the caller decides
     * their text form.
     */
    @FormUrlEncoded
    @POST("appSetting/student/updateCourseRemind.json")
    Call<JsonResult<EmptyDto>> updateCourseRemind(
            @Field("courseAgoTen") String courseAgoTen,
            @Field("courseAgoTwenty") String courseAgoTwenty,
            @Field("courseAgoThirty") String courseAgoThirty,
            @Field("courseEnd") String courseEnd
    );
    /**
     * balancePay and wechatPay post the same price and payType to payment/balancePay.json and
     * differ only in the reply type, a bare PayDto or WXPayDto. The caller therefore picks the one
     * matching the payType it sends.
     */
    @FormUrlEncoded
    @POST("payment/balancePay.json")
    Call<PayDto> balancePay(
            @Field("price") String price,
            @Field("payType") String payType

    );
    @FormUrlEncoded
    @POST("payment/balancePay.json")
    Call<WXPayDto> wechatPay(
            @Field("price") String price,
            @Field("payType") String payType
    );
    /**
     * Posts the token and expects a TokenDto back inside the JsonResult.
     */
    @FormUrlEncoded
    @POST("teacher/getToken.json")
    Call<JsonResult<TokenDto>> getToken(
            @Field("token") String token
    );
    /**
     * This is the only int parameter in these interfaces. Retrofit turns it into text, so type 1
     * goes out as "1".
     */
    @FormUrlEncoded
    @POST("studentController/couponAcquire.json")
    Call<JsonResult<List<CouponDto>>> couponAcquire(
            @Field("type") int type
    );


}
