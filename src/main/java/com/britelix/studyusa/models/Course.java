/*
 * Gson model for one course, read from JSON by the listed keys: its id, name, optional product,
 * link and score sections. Two static helpers turn course lists into the shapes other code passes
 * around. The selected flag carries no serialization annotations.
 */
package com.britelix.studyusa.models;

import com.britelix.studyusa.models.studyusa.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Course {
    public static String EXTRA_JCOURSE = "extraJCourse";
    public static String EXTRA_JCOURSE_LIST = "extraJCourseList";

    public static final String IELTS_NAME = "IELTS";

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    private boolean selected;


    @SerializedName("product")
    @Expose
    private Product product;

    /**
     * Collects ids in list order, keeping duplicates. A null list throws NullPointerException from
     * the for-each loop.
     */
    public static List<Integer> getIDsList(List<Course> course_list) {
        List<Integer> ids = new ArrayList<>();
        for (Course course : course_list) {
            ids.add(course.getId());
        }
        return ids;
    }

    /**
     * Wraps one course in a new ArrayList so it can be used where a list of courses is expected. A
     * null argument gives a one-element list holding null.
     */
    public static List<Course> listFromSingleCourse(Course course) {
        List<Course> courses = new ArrayList<>();
        courses.add(course);
        return courses;
    }

    @SerializedName("url")
    @Expose
    private String url;


    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public int getId() {
        return id;
    }




    public void setId(int id) {
        this.id = id;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Falls back to a fixed address when url is null or empty, so callers never get null or an
     * empty string here.
     */
    public String getURL() {
        if (url == null || url.length() == 0) {
            return "http://203.0.113.10:81/";
        }
        return url;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @SerializedName("full_score_section")
    @Expose
    private CourseScoreSection fullScoreSection;

    @SerializedName("course_score_sections")
    @Expose
    private List<CourseScoreSection> courseScoreSections = null;


    public CourseScoreSection getFullScoreSection() {
        return fullScoreSection;
    }

    public void setFullScoreSection(CourseScoreSection fullScoreSection) {
        this.fullScoreSection = fullScoreSection;
    }


    public List<CourseScoreSection> getCourseScoreSections() {
        return courseScoreSections;
    }

    public void setCourseScoreSections(List<CourseScoreSection> courseScoreSections) {
        this.courseScoreSections = courseScoreSections;
    }
}
