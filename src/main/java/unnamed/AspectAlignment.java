/*
 * Nine x/y alignment pairs plus none, spelled exactly as the SVG attribute keywords.
 */
package unnamed;

// SVG preserveAspectRatio 的对齐取值
public enum AspectAlignment {
    none,
    xMinYMin,
    xMidYMin,
    xMaxYMin,
    xMinYMid,
    xMidYMid,
    xMaxYMid,
    xMinYMax,
    xMidYMax,
    xMaxYMax
}
