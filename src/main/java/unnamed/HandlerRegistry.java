/*
 * Static registry that maps each key an inflater declares to that inflater, filled once when the
 * class loads.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class HandlerRegistry {
    public static final LinkedHashMap<String, WidgetInflater> handlersByName;

    static {
        handlersByName = new LinkedHashMap<>();
        HandlerRegistry.register(new ClockWidgetInflater2());
        HandlerRegistry.register(new WidgetCompatLoader(1));
        HandlerRegistry.register(new ClockWidgetInflater());
        HandlerRegistry.register(new CustomTextWidgetBinder());
        HandlerRegistry.register(new WidgetCompatLoader(2));
        HandlerRegistry.register(new CalendarWidgetBinder());
        HandlerRegistry.register(new WidgetCompatLoader(0));
    }

    public static void register(WidgetInflater widgetInflater) {
        // A key claimed by two inflaters ends up with the later one. The LinkedHashMap keeps that
        // key at the position of its first insertion.
        for (String key : widgetInflater.getSupportedKeys()) {
            handlersByName.put(key, widgetInflater);
        }
    }
}
