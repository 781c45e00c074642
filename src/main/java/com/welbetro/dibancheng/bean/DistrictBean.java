/*
 * Holds a three-level region tree, provinces containing cities containing regions, with each level
 * implementing the picker library's IPickerViewData so a picker can show it. Each class is an
 * inner class of the level above and is Serializable, so serializing one region also writes its
 * city, its province and the whole DistrictBean through the hidden outer references.
 */
package com.welbetro.dibancheng.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

public class DistrictBean implements Serializable {

    public ArrayList<Province> bigs;

    public class Province implements IPickerViewData, Serializable {

        public String id;
        public String pid;
        public String code;
        public String name;
        public String simple;
        public String sort;
        public String level;
        public boolean is_choose;
        public ArrayList<City> items;

        @Override
        public String getPickerViewText() {
            // Provinces are labelled in the picker by simple, whereas cities and regions use name.
            return simple;
        }

        public class City implements IPickerViewData, Serializable {
            public String id;
            public String pid;
            public String code;
            public String name;
            public String simple;
            public String sort;
            public String level;
            public boolean is_choose;
            public ArrayList<Region> items;

            @Override
            public String getPickerViewText() {
                return name;
            }

            public class Region implements IPickerViewData, Serializable {
                public String id;
                public String pid;
                public String code;
                public String name;
                public String simple;
                public String sort;
                public String level;
                public boolean is_choose;

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
