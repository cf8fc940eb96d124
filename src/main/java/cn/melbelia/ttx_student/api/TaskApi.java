/*
 * Declares the homework requests: subject list, paged task list, task detail and submission, the
 * mistakes list, and course content. Each method returns an unsent Retrofit Call whose reply is
 * parsed as a JsonResult around the declared DTO.
 */
package cn.melbelia.ttx_student.api;

import cn.melbelia.ttx_student.Dto.CourseContentDto;
import cn.melbelia.ttx_student.Dto.MistakesTaskDto;
import cn.melbelia.ttx_student.Dto.SubjectDto;
import cn.melbelia.ttx_student.Dto.TaskDetailDto;
import cn.melbelia.ttx_student.Dto.TaskDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TaskApi {
    @POST("teacher/subjectList.json")
    Call<JsonResult<List<SubjectDto>>> subjectList();
    @FormUrlEncoded
    @POST("task/student/myTaskList.json")
    Call<JsonResult<List<TaskDto>>> myTaskList(
            @Field("subjectId") String subjectId,
            @Field("pageNumber") String pageNumber,
            @Field("pageSize") String pageSize
    );
    /**
     * Expects a list of TaskDetailDto for one taskStudentId, while mistakesTaskView returns a
     * single TaskDetailDto.
     */
    @FormUrlEncoded
    @POST("task/student/taskView.json")
    Call<JsonResult<List<TaskDetailDto>>> taskView(
            @Field("taskStudentId") String taskStudentId);
    /**
     * The whole answer goes in one String field, so an answer with several parts has to be packed
     * into that text by the caller.
     */
    @FormUrlEncoded
    @POST("task/student/submitTask.json")
    Call<JsonResult<EmptyDto>> submitTask(
            @Field("taskStudentId") String taskStudentId,
            @Field("answer") String answer
    );
    @FormUrlEncoded
    @POST("task/student/mistakesTaskList.json")
    Call<JsonResult<List<MistakesTaskDto>>> mistakesTaskList(
            @Field("subjectId") String subjectId,
            @Field("pageNumber") String pageNumber,
            @Field("pageSize") String pageSize
    );
    @FormUrlEncoded
    @POST("task/student/mistakesTaskView.json")
    Call<JsonResult<TaskDetailDto>> mistakesTaskView(
            @Field("mistakeTopicId") String mistakeTopicId
    );
    @FormUrlEncoded
    @POST("course/courseContent.json")
    Call<JsonResult<CourseContentDto>> courseContent(
            @Field("courseContentId") String courseContentId
    );
    /**
     * Adds an entry by studentAnswerId. Removal is done through CourseApi.delMistakesTaskList,
     * which keys on mistakeTopicId instead.
     */
    @FormUrlEncoded
    @POST("task/student/addMistakesTaskList.json")
    Call<JsonResult<EmptyDto>> addMistakesTaskList(
            @Field("studentAnswerId") String studentAnswerId
    );

}
