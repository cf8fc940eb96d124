/*
 * Declares the course, teacher, article, sign-in and payment requests for the student side. Each
 * method posts its String arguments as form fields to a relative path and returns an unsent
 * Retrofit Call. The declared generic type decides how the converter parses the reply, usually as
 * a JsonResult around a DTO or list. Paging values such as pageNumber and pageSize travel as text,
 * and a null argument drops its field from the body.
 */
package cn.melbelia.ttx_student.api;

import cn.melbelia.ttx_student.Dto.ActDetailDto;
import cn.melbelia.ttx_student.Dto.ActDto;
import cn.melbelia.ttx_student.Dto.BalancePayDto;
import cn.melbelia.ttx_student.Dto.BannerDto;
import cn.melbelia.ttx_student.Dto.BuyClassCourseDto;
import cn.melbelia.ttx_student.Dto.CourseDetailDto;
import cn.melbelia.ttx_student.Dto.CourseDto;
import cn.melbelia.ttx_student.Dto.FollowInfoBean;
import cn.melbelia.ttx_student.Dto.PayDto;
import cn.melbelia.ttx_student.Dto.SignDto;
import cn.melbelia.ttx_student.Dto.TeacherAppraiseDto;
import cn.melbelia.ttx_student.Dto.TeacherClassCourseDto;
import cn.melbelia.ttx_student.Dto.TeacherDataDto;
import cn.melbelia.ttx_student.Dto.TeacherDto;
import cn.melbelia.ttx_student.Dto.TeacherOneCourseDto;
import cn.melbelia.ttx_student.Dto.WXPayDto;
import cn.melbelia.ttx_student.Dto.ZeroDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *课程相关接口
 */

public interface CourseApi {
    @FormUrlEncoded
    @POST("studentCourse//teacherView.json")
    Call<JsonResult<TeacherDataDto>> teacherView(
            @Field("teacherId") String teacherId
    );
    @FormUrlEncoded
    @POST("studentCourse/teacherEvaluate.json")
    Call<JsonResult<TeacherAppraiseDto>> teacherEvaluate(
            @Field("teacherId") String teacherId
    );
    @FormUrlEncoded
    @POST("studentCourse/teacherCourse.json")
    Call<JsonResult<TeacherClassCourseDto>> teacherCourse(
            @Field("teacherId") String teacherId
    );
    /**
     * Posts the search text as the single field str and expects a list of TeacherDto inside the
     * JsonResult.
     */
    @FormUrlEncoded
    @POST("studentCourse/searchTeacher.json")
    Call<JsonResult<List<TeacherDto>>> searchTeacher(
            @Field("str") String str
    );
    /**
     * Sends userList as one String field, so several users have to be packed into that one string
     * before the call.
     */
    @FormUrlEncoded
    @POST("studentCommon/concernFind.json")
    Call<JsonResult<List<FollowInfoBean>>> concernFind(
            @Field("userList") String userList
    );
    @FormUrlEncoded
    @POST("studentController/addFriends.json")
    Call<JsonResult<EmptyDto>> addFriends(
            @Field("targetId") String targetId,
            @Field("type") String type
    );
    @FormUrlEncoded
    @POST("studentCommon/appAd.json")
    Call<JsonResult<List<BannerDto>>> appAd(
            @Field("token") String token
    );
    /**
     * Posts to SignIn.json and expects no data beyond the JsonResult envelope, whereas SignIn
     * below reads a SignDto from signInCount.json.
     */
    @FormUrlEncoded
    @POST("studentCommon/SignIn.json")
    Call<JsonResult<EmptyDto>> Sign(
            @Field("token") String token
    );
    @FormUrlEncoded
    @POST("studentCommon/signInCount.json")
    Call<JsonResult<SignDto>> SignIn(
            @Field("token") String token
    );
    @FormUrlEncoded
    @POST("studentCourse/CourseView.json")
    Call<JsonResult<CourseDetailDto>> CourseView(
            @Field("courseId") String courseId
    );
    @FormUrlEncoded
    @POST("studentCourse/teacherOneononeCourse.json")
    Call<JsonResult<TeacherOneCourseDto>> teacherOneononeCourse(
            @Field("teacherId") String teacherId,
            @Field("time") String time
    );
    /**
     * payCourseCheck, isPayRecord and payClassCourse all key on courseId. isPayRecord expects its
     * data as a bare String, and payClassCourse expects a BuyClassCourseDto.
     */
    @FormUrlEncoded
    @POST("studentCourse/payCourseCheck.json")
    Call<JsonResult<EmptyDto>> payCourseCheck(
            @Field("courseId") String courseId
    );
    @FormUrlEncoded
    @POST("studentCourse/isPayRecord.json")
    Call<JsonResult<String>> isPayRecord(
            @Field("courseId") String courseId
    );
    @FormUrlEncoded
    @POST("studentCourse/payClassCourse.json")
    Call<JsonResult<BuyClassCourseDto>> payClassCourse(
            @Field("courseId") String courseId
    );
    /**
     * Pages through articles of the given type. pageNumber and pageSize are passed as text, so
     * callers convert their counters; for example, 1 and 10 become "1" and "10".
     */
    @FormUrlEncoded
    @POST("message/articleList.json")
    Call<JsonResult<List<ActDto>>> articleList(
            @Field("type") String type,
            @Field("pageNumber") String pageNumber,
            @Field("pageSize") String pageSize
    );
    @FormUrlEncoded
    @POST("message/articleViwe.json")
    Call<JsonResult<ActDetailDto>> articleViwe(
            @Field("articleId") String articleId
    );
    /**
     * A null filter is left out of the form body, so passing only grade plus the two paging values
     * sends just those three fields.
     */
    @FormUrlEncoded
    @POST("studentCourse/courseList.json")
    Call<JsonResult<List<CourseDto>>> courseList(
            @Field("grade") String grade,
            @Field("subjectId") String subjectId,
            @Field("courseTime") String courseTime,
            @Field("sorts") String sorts,
            @Field("pageNumber") String pageNumber,
            @Field("pageSize") String pageSize
    );
    /**
     * Six methods post the same payType, orderSn and discountId to payment/coursePay.json and
     * differ only in the type the reply is parsed into. The types are BalancePayDto or String
     * inside JsonResult, a bare PayDto or WXPayDto, or ZeroDto inside JsonResult. The caller picks
     * the one whose type matches what the server returns for that payType, since a mismatched
     * shape does not parse into the expected fields.
     */
    @FormUrlEncoded
    @POST("payment/coursePay.json")
    Call<JsonResult<BalancePayDto>> coursePay2(
            @Field("payType") String payType,
            @Field("orderSn") String orderSn,
            @Field("discountId") String discountId
    );
    @FormUrlEncoded
    @POST("payment/coursePay.json")
    Call<JsonResult<String>> coursePay(
            @Field("payType") String payType,
            @Field("orderSn") String orderSn,
            @Field("discountId") String discountId
    );
    @FormUrlEncoded
    @POST("task/student/delMistakesTaskList.json")
    Call<JsonResult<EmptyDto>> delMistakesTaskList(
            @Field("mistakeTopicId") String mistakeTopicId
    );
    /**
     * Unlike most calls here, Pay and wechatPay declare the reply without the JsonResult wrapper,
     * so the body itself must have the PayDto or WXPayDto shape.
     */
    @FormUrlEncoded
    @POST("payment/coursePay.json")
    Call<PayDto> Pay(
            @Field("payType") String payType,
            @Field("orderSn") String orderSn,
            @Field("discountId") String discountId

    );
    @FormUrlEncoded
    @POST("payment/coursePay.json")
    Call<WXPayDto> wechatPay(
            @Field("payType") String payType,
            @Field("orderSn") String orderSn,
            @Field("discountId") String discountId
    );
    @FormUrlEncoded
    @POST("payment/coursePay.json")
    Call<JsonResult<ZeroDto>> Pay2(
            @Field("payType") String payType,
            @Field("orderSn") String orderSn,
            @Field("discountId") String discountId

    );
    @FormUrlEncoded
    @POST("payment/coursePay.json")
    Call<JsonResult<ZeroDto>> wechatPay2(
            @Field("payType") String payType,
            @Field("orderSn") String orderSn,
            @Field("discountId") String discountId
    );

}
