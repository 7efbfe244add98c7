/*
 * Holds the label, hint and integer bounds for one input field, with plain getters and setters.
 * Setters store values as given. Nothing checks that minValue is at most maxValue, and both bounds
 * start at 0.
 */
package unnamed;

public final class InputSpec {
        private String label;
        private String hint;
        private int minValue;
        private int maxValue;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public int getMinValue() {
            return minValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }
    }
