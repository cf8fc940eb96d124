/*
 * Declares the requests for courses the student already has: class and one-on-one course details,
 * reading and posting a course comment, and the paged course list. Each method posts its String
 * arguments as form fields and returns an unsent Retrofit Call.
 */
package cn.melbelia.ttx_student.api;

import cn.melbelia.ttx_student.Dto.AppraiseDto;
import cn.melbelia.ttx_student.Dto.MyClassCourseDto;
import cn.melbelia.ttx_student.Dto.MyCourse;
import cn.melbelia.ttx_student.Dto.MyOneOnOneCourseDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyCourseApi {
    @FormUrlEncoded
    @POST("studentCourse/MyClassCourseView.json")
    Call<JsonResult<MyClassCourseDto>> MyClassCourseView(
            @Field("courseId") String courseId);
    @FormUrlEncoded
    @POST("studentCourse/MyOneOnOneCourseView.json")
    Call<JsonResult<MyOneOnOneCourseDto>> MyOneOnOneCourseView(
            @Field("courseId") String courseId);
    @FormUrlEncoded
    @POST("studentCourse/courseCommentView.json")
    Call<JsonResult<AppraiseDto>> appraise(
            @Field("courseId") String courseId);
    /**
     * Posts a comment with level and content as text, and type is sent as given. A null value is
     * omitted from the body.
     */
    @FormUrlEncoded
    @POST("studentCourse/courseComment.json")
    Call<JsonResult<EmptyDto>> courseComment(
            @Field("courseId") String courseId,
            @Field("level") String level,
            @Field("content") String content,
            @Field("type") String type);
    /**
     * pageNumber and pageSize travel as text, alongside courseStatus.
     */
    @FormUrlEncoded
    @POST("studentCourse/myCourseList.json")
    Call<JsonResult<List<MyCourse>>> myCourseList(
            @Field("pageNumber") String pageNumber,
            @Field("pageSize") String pageSize,
            @Field("courseStatus") String courseStatus);

}
