/*
 * Declares the one-on-one course requests: collect, paged listing, day records, course detail and
 * purchase. Each method form-encodes its String arguments for a POST and returns an unsent
 * Retrofit Call, parsed as a JsonResult.
 */
package cn.melbelia.ttx_student.api;

import cn.melbelia.ttx_student.Dto.CourseDetailOneDto;
import cn.melbelia.ttx_student.Dto.CourseOneDto;
import cn.melbelia.ttx_student.Dto.DayDetailDto;
import cn.melbelia.ttx_student.Dto.OneToOneBuyDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 1对1课程接口
 */

public interface OneToOneApi {
    @FormUrlEncoded
    @POST("studentController/collect.json")
    Call<JsonResult<EmptyDto>> collect(
            @Field("courseId") String courseId
    );
    @FormUrlEncoded
    @POST("studentCourse/one-on-oneList.json")
    Call<JsonResult<List<CourseOneDto>>> courseoneList(
            @Field("grade") String grade,
            @Field("subjectId") String subjectId,
            @Field("courseTime") String courseTime,
            @Field("sorts") String sorts,
            @Field("pageNumber") String pageNumber,
            @Field("pageSize") String pageSize
    );
    /**
     * daydetail and oneOnOneCourseView both send courseId with a time field. The first expects a
     * list of DayDetailDto, and the second a single CourseDetailOneDto.
     */
    @FormUrlEncoded
    @POST("studentCourse/courseRecordView.json")
    Call<JsonResult<List<DayDetailDto>>> daydetail(
            @Field("courseId") String courseId,
            @Field("time") String time
    );
    @FormUrlEncoded
    @POST("studentCourse/oneOnOneCourseView.json")
    Call<JsonResult<CourseDetailOneDto>> oneOnOneCourseView(
            @Field("courseId") String courseId,
            @Field("time") String time
    );
    /**
     * Purchase is keyed by bookRecordId, not by courseId as the other calls here are.
     */
    @FormUrlEncoded
    @POST("studentCourse/payOneononeCourse.json")
    Call<JsonResult<OneToOneBuyDto>> payOneononeCourse(
            @Field("bookRecordId") String bookRecordId
    );
}
