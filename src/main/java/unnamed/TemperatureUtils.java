package unnamed;

/** Reading the temperatures WeatherInfo keeps as text ("25°C", "-3°F"). */
public final class TemperatureUtils {
    private TemperatureUtils() {
    }

    /** The number at the start of text; 0 when text is null or starts with no number. */
    public static float parseTemperature(String text) {
        if (text == null) {
            return 0f;
        }
        int end = 0;
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.'
                || (end == 0 && text.charAt(end) == '-'))) {
            end++;
        }
        try {
            return Float.parseFloat(text.substring(0, end));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
