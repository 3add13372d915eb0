/*
 * Defines a fixed set of named icon outlines, each drawn in a 100 x 100 box, plus one shape the
 * user can supply as SVG path data in preferences. Small builder functions (corner radii,
 * superellipse, polar radius curves, rounded stars and polygons, hand-drawn curves) return Outline
 * lambdas. ShapeData runs an Outline the first time getPath is called and hands back that same
 * Path from then on. getCustomShape parses the stored path data and returns DEFAULT_SHAPE when
 * there is none or it does not parse.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.graphics.PathParser;

/**
 * A named icon mask: an outline in a 100 x 100 box that icons are clipped to. The constants are
 * compared by identity (LauncherPrefs, ActivityUtil and ThemeClickListener2 map them to and from
 * the stored names such as "squircle" or "shape4"); NONE, SQUARE, TEARDROP, CIRCLE and
 * ROUNDED_SQUARE also serve IconShapeHelper as the classes an icon's own outline is read as.
 * Only the names are known from the code; the outlines are drawn here from the names.
 */
public final class IconShape {

    /** Builds an outline into the empty path it is given. */
    interface Outline {
        /**
         * The path given is new and empty, and build must add the whole closed outline to it;
         * prepare runs it at most once per ShapeData.
         */
        void build(Path path);
    }

    /** Holds a shape's path, built once on first use and then shared (IconRenderer keys a cache on it). */
    public static final class ShapeData {
        private final Outline outline;
        /**
         * Null until prepare runs and never replaced after that, so every getPath call returns the
         * same Path object, and any change a caller makes to it is seen by all later callers.
         */
        private Path path;

        ShapeData(Outline outline) {
            this.outline = outline;
        }

        /**
         * The lock stops two threads from both building the path, and path is assigned only after
         * build returns. getPath reads it after taking this lock, so it never sees a half-built
         * outline.
         */
        public synchronized void prepare() {
            if (path == null) {
                Path built = new Path();
                outline.build(built);
                path = built;
            }
        }

        public Path getPath() {
            prepare();
            return path;
        }
    }

    public final String name;
    public final ShapeData shape;

    /**
     * The outline is not run here; building waits for the first getPath, so the constants cost
     * nothing until they are drawn.
     */
    IconShape(String name, Outline outline) {
        this.name = name;
        this.shape = new ShapeData(outline);
    }

    public Path getPath() {
        return shape.getPath();
    }

    /** False only for NONE, the class of icons that take no mask. */
    public boolean isEnabled() {
        // NONE still has a full square outline (all corner radii 0), so getPath on it returns the
        // whole box.
        return this != NONE;
    }

    /**
     * The user's own shape: SVG path data in the 100 x 100 box, stored under
     * "pref_icon_shape_custom_path". Missing or unreadable data gives DEFAULT_SHAPE.
     */
    public static IconShape getCustomShape(Context context) {
        // A null context is handled like missing data and also gives DEFAULT_SHAPE.
        String data = context == null ? null
                : PreferenceManager.getDefaultSharedPreferences(context).getString("pref_icon_shape_custom_path", null);
        if (TextUtils.isEmpty(data)) {
            return DEFAULT_SHAPE;
        }
        try {
            Path custom = PathParser.createPathFromPathData(data);
            // Each call creates a new IconShape with its own ShapeData, so it never matches any
            // constant by identity; the lambda copies the parsed path into the fresh one with set.
            return new IconShape("customize", path -> path.set(custom));
        } catch (RuntimeException e) {
            return DEFAULT_SHAPE;
        }
    }

    // ---- outline builders, all in the 100 x 100 box ----

    static Outline corners(float tl, float tr, float br, float bl) {
        // Android's radii array holds an x and y radius per corner, clockwise from top-left. In
        // corners(50, 50, 12, 50), 50 is half the side, so three corners are fully round and the
        // bottom-right has radius 12.
        return path -> path.addRoundRect(new RectF(0, 0, 100, 100),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
    }

    static Outline roundRect(float r) {
        // The radius is in box units, so roundRect(6) rounds each corner by 6% of the icon's side.
        return corners(r, r, r, r);
    }

    /** |x|^n + |y|^n = 1 scaled to the box; n = 2 is a circle, larger n is squarer. */
    static Outline superellipse(double n) {
        return path -> {
            // Samples one point per degree and joins them with straight lines. At 45 degrees cos =
            // sin = 0.7071: n = 2 gives x = 85.36 (a circle), while n = 4 gives 0.7071^0.5 =
            // 0.8409 and x = 92.04, nearer the corner at 100.
            for (int i = 0; i < 360; i++) {
                double t = Math.toRadians(i);
                double c = Math.cos(t), s = Math.sin(t);
                float x = (float) (50 + 50 * Math.signum(c) * Math.pow(Math.abs(c), 2 / n));
                float y = (float) (50 + 50 * Math.signum(s) * Math.pow(Math.abs(s), 2 / n));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
        };
    }

    /** A closed curve r(theta) about the centre, r in units of the half box. */
    interface Radius {
        double at(double theta);
    }

    static Outline polar(Radius radius) {
        return path -> {
            // Samples 720 points at half-degree steps; the last, i = 719, falls just short of 2
            // pi, and close joins it to the first.
            for (int i = 0; i < 720; i++) {
                double t = Math.PI * i / 360;
                // A radius of 1 reaches the box edge. Values above 1 would draw outside the box,
                // so the radius functions passed in stay at or below 1.
                double r = 50 * radius.at(t);
                float x = (float) (50 + r * Math.cos(t));
                float y = (float) (50 + r * Math.sin(t));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
        };
    }

    /**
     * A polygon with points alternately at radius 1 and inner (inner 1 gives a regular polygon),
     * starting at angle start (degrees), each corner rounded by a quadratic curve over the
     * fraction round of its sides.
     */
    static Outline star(int points, double inner, double start, float round) {
        return path -> {
            // With inner 1 there are points vertices; otherwise there are twice as many, and the
            // odd ones sit at the inner radius. For star(5, 0.55, -90, ...) that gives 10
            // vertices, with the inner ones at 27.5. Start -90 puts the first vertex at the top (y
            // = 0), because y grows downward.
            int n = inner == 1 ? points : points * 2;
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                double r = 50 * (i % 2 == 1 && inner != 1 ? inner : 1);
                double t = Math.toRadians(start) + 2 * Math.PI * i / n;
                xs[i] = (float) (50 + r * Math.cos(t));
                ys[i] = (float) (50 + r * Math.sin(t));
            }
            for (int i = 0; i < n; i++) {
                int prev = (i + n - 1) % n, next = (i + 1) % n;
                // a and b lie on the edges to the previous and next vertex, round / 2 of the way
                // along each. With round 0.5, a is a quarter of the way to the previous vertex.
                // The curve from a to b uses the vertex as its control point, so round 0 leaves
                // sharp corners and round 1 leaves no straight edge.
                float ax = xs[i] + (xs[prev] - xs[i]) * round / 2, ay = ys[i] + (ys[prev] - ys[i]) * round / 2;
                float bx = xs[i] + (xs[next] - xs[i]) * round / 2, by = ys[i] + (ys[next] - ys[i]) * round / 2;
                // Draws a straight edge from the last corner's b to this corner's a; close then
                // joins the final b back to the first a.
                if (i == 0) path.moveTo(ax, ay); else path.lineTo(ax, ay);
                path.quadTo(xs[i], ys[i], bx, by);
            }
            path.close();
        };
    }

    static Outline polygon(int sides, double start, float round) {
        return star(sides, 1, start, round);
    }

    /** Petals bulging out from a core: depth 0 is a circle. */
    static Outline flower(int petals, double depth) {
        // abs(cos(petals * t / 2)) repeats every 2 pi / petals, giving petals lobes at radius 1
        // with dips to 1 - depth. In flower(4, 0.3) the radius at t = pi / 4 is 0.7, which is 35
        // units.
        return polar(t -> 1 - depth * (1 - Math.abs(Math.cos(petals * t / 2))));
    }

    static Outline wave(int petals, double depth) {
        // The radius swings between 1 and 1 - depth, petals times around. For wave(20, 0.08) the
        // dips reach 0.92, which is 46 units, so the edge looks finely scalloped.
        return polar(t -> 1 - depth * (1 - Math.cos(petals * t)) / 2);
    }

    /**
     * Starts at the bottom point (50, 96) and goes up the left lobe, over the top at y = 2 and
     * back down the right lobe, with the two halves mirrored about x = 50.
     */
    static final Outline HEART_OUTLINE = path -> {
        path.moveTo(50, 96);
        path.cubicTo(20, 76, 0, 56, 0, 32);
        path.cubicTo(0, 14, 12, 2, 28, 2);
        path.cubicTo(38, 2, 46, 8, 50, 16);
        path.cubicTo(54, 8, 62, 2, 72, 2);
        path.cubicTo(88, 2, 100, 14, 100, 32);
        path.cubicTo(100, 56, 80, 76, 50, 96);
        path.close();
    };

    static final Outline APPLE_OUTLINE = path -> {
        path.moveTo(50, 22);
        path.cubicTo(62, 12, 100, 10, 100, 50);
        path.cubicTo(100, 80, 80, 100, 66, 100);
        path.cubicTo(58, 100, 56, 96, 50, 96);
        path.cubicTo(44, 96, 42, 100, 34, 100);
        path.cubicTo(20, 100, 0, 80, 0, 50);
        path.cubicTo(0, 10, 38, 12, 50, 22);
        path.close();
    };

    static final Outline FIRE_OUTLINE = path -> {
        path.moveTo(50, 0);
        path.cubicTo(70, 24, 100, 40, 100, 62);
        path.cubicTo(100, 86, 78, 100, 50, 100);
        path.cubicTo(22, 100, 0, 86, 0, 62);
        path.cubicTo(0, 40, 30, 24, 50, 0);
        path.close();
    };

    static final Outline MILK_OUTLINE = path -> {
        path.moveTo(30, 0);
        path.lineTo(70, 0);
        path.lineTo(70, 10);
        path.cubicTo(70, 20, 92, 22, 92, 40);
        path.lineTo(92, 90);
        path.quadTo(92, 100, 82, 100);
        path.lineTo(18, 100);
        path.quadTo(8, 100, 8, 90);
        path.lineTo(8, 40);
        path.cubicTo(8, 22, 30, 20, 30, 10);
        path.close();
    };

    static final Outline MANGO_OUTLINE = path -> {
        path.moveTo(60, 0);
        path.cubicTo(90, 0, 100, 30, 100, 55);
        path.cubicTo(100, 85, 75, 100, 45, 100);
        path.cubicTo(15, 100, 0, 80, 0, 62);
        path.cubicTo(0, 40, 30, 36, 34, 20);
        path.cubicTo(38, 6, 46, 0, 60, 0);
        path.close();
    };

    static final Outline TOAST_OUTLINE = path -> {
        path.moveTo(10, 100);
        path.lineTo(10, 42);
        path.cubicTo(0, 38, 0, 0, 50, 0);
        path.cubicTo(100, 0, 100, 38, 90, 42);
        path.lineTo(90, 100);
        path.close();
    };

    /**
     * Four lobes peak where sin(2t) is plus or minus 1, on the diagonals. The upper pair (sin t <
     * 0, since y grows downward) reaches 1.0 and the lower pair 0.62 + 0.38 * 0.8 = 0.924; between
     * the lobes the radius is 0.62.
     */
    static final Outline BUTTERFLY_OUTLINE = polar(t -> 0.62 + 0.38 * Math.abs(Math.sin(2 * t)) * (Math.sin(t) < 0 ? 1 : 0.8));

    // ---- the shapes ----

    public static final IconShape NONE = new IconShape("none", corners(0, 0, 0, 0));
    public static final IconShape SQUARE = new IconShape("square", roundRect(6));
    public static final IconShape SQUARE_SMALL_CORNER = new IconShape("square_small_corner", roundRect(14));
    public static final IconShape CIRCLE = new IconShape("circle", path -> path.addCircle(50, 50, 50, Path.Direction.CW));
    public static final IconShape SQUIRCLE = new IconShape("squircle", superellipse(4));
    public static final IconShape ROUND_SQUARE = new IconShape("round_square", roundRect(30));
    /** The rounded square an icon's own outline can be read as (IconShapeHelper); stored as "round_square". */
    public static final IconShape ROUNDED_SQUARE = new IconShape("round_square", roundRect(22));
    /**
     * Must stay above DEFAULT_SHAPE: static fields are set in textual order, and DEFAULT_SHAPE
     * copies this reference as it is initialised.
     */
    public static final IconShape IOS_ROUNDSQ = new IconShape("ios_roundsq", superellipse(5));
    /** Unknown names fall back to the same rounded square that LauncherPrefs gives for "none". */
    public static final IconShape DEFAULT_SHAPE = IOS_ROUNDSQ;
    public static final IconShape TEARDROP = new IconShape("teardrop", corners(50, 50, 12, 50));
    /**
     * With start 0 one vertex points right, so the hexagon is pointed at left and right; HIVE's
     * start of 30 turns it so the points are at top and bottom.
     */
    public static final IconShape HEXAGON = new IconShape("hexagon", polygon(6, 0, 0.25f));
    public static final IconShape HIVE = new IconShape("hive", polygon(6, 30, 0.15f));
    /**
     * A start of half the 45-degree step puts flat sides on the box's axes instead of vertices.
     */
    public static final IconShape OCTAGON = new IconShape("octagon", polygon(8, 22.5, 0.2f));
    public static final IconShape AMBER = new IconShape("amber", polygon(8, 0, 0.6f));
    public static final IconShape STAMP = new IconShape("stamp", wave(20, 0.08));
    public static final IconShape LEMON = new IconShape("lemon", corners(12, 50, 12, 50));
    public static final IconShape ROUND_PENTAGON = new IconShape("round_pentagon", polygon(5, -90, 0.45f));
    /**
     * Narrower than the box, 84 wide and the full height, with 24-unit corners.
     */
    public static final IconShape ROUND_RECTANGLE = new IconShape("round_rectangle",
            path -> path.addRoundRect(new RectF(8, 0, 92, 100), 24, 24, Path.Direction.CW));
    public static final IconShape HEART = new IconShape("heart", HEART_OUTLINE);
    public static final IconShape STAR = new IconShape("star", star(5, 0.55, -90, 0.3f));
    public static final IconShape STAR_12 = new IconShape("star_12", star(12, 0.82, -90, 0.3f));
    public static final IconShape FOUR_LEAF = new IconShape("four_leaf", flower(4, 0.3));
    public static final IconShape BUTTERFLY = new IconShape("butterfly", BUTTERFLY_OUTLINE);
    public static final IconShape CLOUD = new IconShape("cloud", flower(7, 0.12));
    public static final IconShape FIRE = new IconShape("fire", FIRE_OUTLINE);
    public static final IconShape FRIED_EGG = new IconShape("fried_egg", wave(5, 0.1));
    public static final IconShape MILK = new IconShape("milk", MILK_OUTLINE);
    public static final IconShape MANGO = new IconShape("mango", MANGO_OUTLINE);
    public static final IconShape SUGAR = new IconShape("sugar", roundRect(18));
    public static final IconShape TOAST = new IconShape("toast", TOAST_OUTLINE);
    public static final IconShape APPLE = new IconShape("apple", APPLE_OUTLINE);

    public static final IconShape FLOWER_1 = new IconShape("flower_1", flower(5, 0.25));
    public static final IconShape FLOWER_2 = new IconShape("flower_2", flower(6, 0.2));
    public static final IconShape FLOWER_3 = new IconShape("flower_3", flower(8, 0.15));
    public static final IconShape FLOWER_4 = new IconShape("flower_4", flower(10, 0.12));
    public static final IconShape FLOWER_5 = new IconShape("flower_5", flower(12, 0.1));
    public static final IconShape FLOWER_6 = new IconShape("flower_6", flower(3, 0.3));
    public static final IconShape FLOWER_7 = new IconShape("flower_7", wave(6, 0.15));
    public static final IconShape FLOWER_8 = new IconShape("flower_8", wave(8, 0.12));
    public static final IconShape FLOWER_9 = new IconShape("flower_9", wave(10, 0.1));
    public static final IconShape FLOWER_10 = new IconShape("flower_10", wave(12, 0.08));
    public static final IconShape FLOWER_11 = new IconShape("flower_11", wave(16, 0.07));
    public static final IconShape FLOWER_12 = new IconShape("flower_12", star(8, 0.85, -90, 0.8f));

    /**
     * Opposite corners (top-left and bottom-right) fully round, the other two square, giving a
     * leaf along one diagonal; SHAPE2 mirrors it.
     */
    public static final IconShape SHAPE1 = new IconShape("shape1", corners(50, 0, 50, 0));
    public static final IconShape SHAPE2 = new IconShape("shape2", corners(0, 50, 0, 50));
    public static final IconShape SHAPE3 = new IconShape("shape3", corners(50, 50, 50, 0));
    public static final IconShape SHAPE4 = new IconShape("shape4", corners(50, 50, 0, 50));
    public static final IconShape SHAPE5 = new IconShape("shape5", corners(0, 50, 50, 50));
    public static final IconShape SHAPE6 = new IconShape("shape6", corners(50, 0, 50, 50));
    public static final IconShape SHAPE7 = new IconShape("shape7", corners(40, 40, 10, 10));
    public static final IconShape SHAPE8 = new IconShape("shape8", corners(10, 10, 40, 40));
    public static final IconShape SHAPE9 = new IconShape("shape9", superellipse(3));
    public static final IconShape SHAPE10 = new IconShape("shape10", superellipse(6));
    /**
     * Start 45 puts the vertices at about (85.4, 85.4) and the other diagonals, an axis-aligned
     * square inset from the box; SHAPE12 with start 0 is a diamond that touches the edge
     * midpoints.
     */
    public static final IconShape SHAPE11 = new IconShape("shape11", polygon(4, 45, 0.5f));
    public static final IconShape SHAPE12 = new IconShape("shape12", polygon(4, 0, 0.7f));
    public static final IconShape SHAPE13 = new IconShape("shape13", polygon(3, -90, 0.5f));
    public static final IconShape SHAPE14 = new IconShape("shape14", polygon(7, -90, 0.4f));
    /**
     * Four points at radius 1 and four inner ones at 0.75, heavily rounded by 0.6.
     */
    public static final IconShape SHAPE15 = new IconShape("shape15", star(4, 0.75, -90, 0.6f));
}
