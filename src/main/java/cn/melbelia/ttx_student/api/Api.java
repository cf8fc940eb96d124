/*
 * Holds one shared instance per endpoint interface, each created by Http.http.createApi when Api
 * is first initialized, so callers reuse these fields instead of building their own.
 */
package cn.melbelia.ttx_student.api;

import com.library.http.Http;

public interface Api {
    MineApi MINEAPI = Http.http.createApi(MineApi.class);
    AuthApi AUTHAPI = Http.http.createApi(AuthApi.class);
    CourseApi COURSEAPI = Http.http.createApi(CourseApi.class);
    OneToOneApi ONETOONEAPI = Http.http.createApi(OneToOneApi.class);
    MyCourseApi MYCOURSEAPI = Http.http.createApi(MyCourseApi.class);
    TaskApi TASK_API = Http.http.createApi(TaskApi.class);
}
