package com.appodeal.ads;

/** Stand-in for the mediation SDK's user settings (the gender enum). */
public class UserSettings {
    public enum Gender {
        OTHER(0), MALE(1), FEMALE(2);

        private final int intValue;

        Gender(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }
    }
}
