/*
 * Builds a three-level area tree in which each Province owns a list of City and each City owns a
 * list of District. The lists start empty and are returned live, so callers add children straight
 * through getCities and getDistricts. The no-argument constructors leave id at 0 and name at null.
 * WheelWindow walks this tree by list position.
 */
package com.valrerel.chintmall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A province with its cities, each city with its districts. Ids are the backend's area ids.
 */
public class Province {

    private int id;
    private String name;
    /**
     * Created at declaration, so getCities never returns null for an object built with either
     * constructor.
     */
    private List<City> cities = new ArrayList<>();

    public Province() {
    }

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * A static nested class, so a City can be created without a Province instance; District works
     * the same way.
     */
    public static class City {

        private int id;
        private String name;
        private List<District> districts = new ArrayList<>();

        public City() {
        }

        public City(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<District> getDistricts() {
            return districts;
        }
    }

    public static class District {

        private int id;
        private String name;

        public District() {
        }

        public District(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
