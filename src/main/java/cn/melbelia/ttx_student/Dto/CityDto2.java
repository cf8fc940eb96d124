/*
 * Two-level tree: the top object holds a list of AllBean entries, each with a name and a list of
 * SubBean entries carrying an id and a name.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class CityDto2 {
    private List<AllBean> all;

    /**
     * Returns the stored list itself, or null if the field was never filled.
     */
    public List<AllBean> getAll() {
        return all;
    }

    public static class AllBean {
        private String name;
        private List<SubBean> sub;

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }
    }

    public static class SubBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
