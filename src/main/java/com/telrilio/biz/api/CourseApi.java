/*
 * Retrofit endpoints for course content: PPT sets, course menus (one menu, a tree by parent,
 * paged, and all menus by scene), course details and lists, scene lists, and saving course status.
 * Some methods share a path and differ only in the query parameters they send, as listCourseMenus
 * and listCourseMenusPaged do on /course/menu. Boxed Integer parameters let callers pass null, and
 * Retrofit then leaves that parameter out of the query. listCourses sends a fixed type query
 * together with whatever integer keys the caller puts in the map.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.CourseLevelList;
import com.telrilio.biz.pojo.CourseList;
import com.telrilio.biz.pojo.CourseMenuInfo;
import com.telrilio.biz.pojo.CourseMenuList;
import com.telrilio.biz.pojo.CourseMenuSceneList;
import com.telrilio.biz.pojo.MajorCourseUnit;
import com.telrilio.biz.pojo.PptList;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CourseApi {

    /**
     * Course type values for the type parameters of listPpts, getCourse and listCourses.
     */
    int COURSE_TYPE_ONE = 1;
    int COURSE_TYPE_TWO = 2;

    /**
     * 根据菜单获取简介PPT集
     * @param type
     * @param courseId
     * @return
     */
    @GET("/course/ppt/lists")
    Call<ApiResult<PptList>> listPpts(@Query("type") int type, @Query("course_id") int courseId);

    /**
     * 课程菜单详情
     * @param menuId
     * @return
     */
    @GET("/course/menuget")
    Call<ApiResult<CourseMenuInfo>> getCourseMenuInfo(@Query("menu_id") int menuId);

    /**
     * 课程菜单列表
     *
     * @return
     */
    @GET("/course/menu")
    Call<ApiResult<CourseMenuList>> listCourseMenus(@Query("pid")      int pid,
                                                    @Query("has_course") int hasCourse,
                                                    @Query("has_level")  int hasLevel);


    /**
     * 获取课程菜单列表
     * @param pid 父节点ID
     * @return 课程菜单列表
     */
    @GET("/course/menu")
    Call<ApiResult<CourseMenuList>> listCourseMenusPaged(@Query("pid")      int pid,
                                                         @Query("has_course") int hasCourse,
                                                         @Query("has_level")  int hasLevel,
                                                         @Query("page") Integer page,
                                                         @Query("size")  Integer size);

    /**
     * 根据课程ID获取课程详情
     * @param type 课程类型 {@link CourseApi#COURSE_TYPE_ONE}等
     * @param id 课程ID
     * @return 课程详情
     */
    @GET("/course/get")
    Call<ApiResult<Course>> getCourse(@Query("type") int type, @Query("course_id") int id, @Query("fields") String fields);

    /**
     * 分页获取课程列表
     */
    @GET("/course/lists")
    Call<ApiResult<CourseList>> listCourses(@Query("type") int type, @QueryMap HashMap<String, Integer> reqMap);


    /**
     * 分页获取场景列表
     * @param page
     * @param size
     * @return
     */
    @GET("/scene/lists")
    Call<ApiResult<CourseMenuSceneList>> listCourseMenuScenes(@Query("page") Integer page, @Query("size") Integer size);

    /**
     * 分页获取所有课程菜单列表
     * @param page
     * @param size
     * @return
     */
    @GET("/course/menuall")
    Call<ApiResult<CourseMenuList>> listAllCourseMenus(@Query("page") Integer page, @Query("size") Integer size, @Query("scene_id") Integer scene_id);




    /**
     * Deprecated unit-course lookup by menu and rating; unlike the other calls it returns a bare
     * list, not a list wrapper object.
     */
    @Deprecated
    @GET("/course/unitcourse")
    Call<ApiResult<ArrayList<MajorCourseUnit>>> listUnitCourses(@Query("menu_id") int menuId, @Query("rating_id") int ratingId);

    /**
     * 主修课列表
     * @param menuId
     * @return
     */
    @Deprecated
    @GET("/course/major")
    Call<ApiResult<CourseLevelList>> getMajorCourseLevels(@Query("menu_id") int menuId);


    /**
     * 保存课程状态
     * @param courseId
     * @return
     */
    @FormUrlEncoded
    @POST("/course/status/save")
    Call<ApiResult> saveCourseStatus(@Field("course_id") int courseId);


}
