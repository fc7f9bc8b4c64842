/*
 * Holds a type and a name string. Both are set once through the builder or constructor and
 * afterwards only read through the two getters, as no setters are declared.
 */
package tws.retrofit.bean.requestbody;

public class NameInfo {

    private String type;

    private String name;

    @lombok.Builder
    public NameInfo(final String type, final String name) {
        this.type = type;
        this.name = name;
    }


    public static NameInfoBuilder builder() {
        return new NameInfoBuilder();
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Its setters may be called in any order; unset values stay null in the built NameInfo.
     */
    public static class NameInfoBuilder {
        private String type;
        private String name;

        NameInfoBuilder() {
        }

        public NameInfo build() {
            return new NameInfo( this.type, this.name );
        }

        public NameInfoBuilder name(final String name) {
            this.name = name;
            return this;
        }

        public String toString() {
            return "NameInfo.NameInfoBuilder(type=" + this.type + ", name=" + this.name + ")";
        }

        public NameInfoBuilder type(final String type) {
            this.type = type;
            return this;
        }
    }
}
