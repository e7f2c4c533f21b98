/*
 * Enumerates eight editor instructions, each pairing a lowercase string with an index from 1 to 8,
 * and maps an index back to its string.
 */
package com.lanlalin.mapeditor.config;

public interface EventConstant {
    public static enum Instruction {
        StartEditor("starteditor", 1),
        MyMap("mymap", 2),
        Setting("setting", 3),
        Geometry("geometry", 4),
        Fill("fill", 5),
        Copy("copy", 6),
        BackUps("backups", 7),
        Questions("questions", 8);

        /**
         * This public field is separate from Enum.name(): MyMap.name gives "mymap", while
         * MyMap.name() still gives "MyMap".
         */
        public String name;
        public int index;

        Instruction(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Scans every constant in order, so 3 returns "setting", while 0 or 9 match nothing and
         * return null.
         */
        public static String getNameByIndex(int index) {
            for (Instruction instruction : Instruction.values()) {
                if (instruction.index == index) {
                    return instruction.name;
                }
            }
            return null;
        }
    }

}
