package unnamed;

import com.collection.widgetbox.widgets.QuoteWidget;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

/**
 * Types 0–2 test ".json" through StringsKt.endsWith and type 3 uses a case-sensitive endsWith. Every
 * other type accepts names ending in ".png" in any case.
 */
public final class FileExtensionFilter implements FilenameFilter {
    public final int type;

    public FileExtensionFilter(int type) {
        this.type = type;
    }

    public final boolean accept(File file, String name) {
        switch (this.type) {
            case 0:  
                 name.getClass();
        return StringsKt.endsWith(name,".json", false);
            case 1:  
               name.getClass();
        return StringsKt.endsWith(name,".json", false);
            case 2:  
              name.getClass();
        return StringsKt.endsWith(name,".json", false);
            case 3: 
               return name.endsWith(".json");
            default:
                int state = QuoteWidget.state;
		        return name.toLowerCase().endsWith(".png");
        }
    }
}
