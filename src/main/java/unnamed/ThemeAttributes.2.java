package unnamed;

public abstract class ThemeAttributes {

    public static final DefaultStateFactory ATTRIBUTES_KEY;

    static {
        ATTRIBUTES_KEY = new DefaultStateFactory(ServiceFactoryLambda.s);
    }

    /**
     * Maps the 15 ids to TemplateSet fields in non-alphabetical order: 0–2 give j–l, 3–8 give a–f,
     * 9–11 give m–o and 12–14 give g–i. Keep cases aligned to ids, not field names.
     */
    public static final ContentTemplate resolveAttribute(int id, gg0 composer) {
        // The set is read from composer through ATTRIBUTES_KEY on every call.
        TemplateSet attributes = (TemplateSet) ((lg0) composer).k(ATTRIBUTES_KEY);
        switch (ViewUtils.toZeroBased(id)) {
            case 0:
                return attributes.j;
            case 1:
                return attributes.k;
            case 2:
                return attributes.l;
            case 3:
                return attributes.a;
            case 4:
                return attributes.b;
            case 5:
                return attributes.c;
            case 6:
                return attributes.d;
            case 7:
                return attributes.e;
            case 8:
                return attributes.f;
            case 9:
                return attributes.m;
            case 10:
                return attributes.n;
            case 11:
                return attributes.o;
            case 12:
                return attributes.g;
            case 13:
                return attributes.h;
            case 14:
                return attributes.i;
            default:
                // Ids outside 0–14 end here. null comes back only if this call returns.
                ThrowHelper.failNoWhenBranch();
                return null;
        }
    }
}
