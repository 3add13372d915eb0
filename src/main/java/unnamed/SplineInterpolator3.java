/*
 * Interpolates a 2-D path over time, with one segment between each pair of consecutive time
 * points; each segment is either a straight line or a quarter-ellipse arc. The constructor picks
 * each segment's shape and direction from a mode code. It precomputes the segment's length and
 * per-time scale and, for arcs, a table mapping evenly spaced arc-length fractions to angle
 * fractions. The query methods clamp or extrapolate the time, pick the first segment whose end is
 * at or after it, and read values from it. Arc segments are always prepared with the time before
 * any value is read.
 */
package unnamed;

import java.util.Arrays;

public final class SplineInterpolator3 extends ActivityUtils
{

    /**
     * One per interval, so one fewer than the time points; index j spans times[j] to times[j + 1].
     */
    public final SplineSegment segments[];
    /**
     * The caller's own array, kept without copying. It needs at least two entries: with one there
     * are no segments, and every query throws on segments[0].
     */
    public final double times[];

    /**
     * ai holds a mode code per segment and ad1 one (x, y) point per time, so ad1 needs as many
     * rows as ad has entries.
     */
    public SplineInterpolator3(int ai[], double ad[], double ad1[][])
    {
        int i;
        int k;
        k = 1;
        i = 1;
        times = ad;
        segments = new SplineSegment[ad.length - 1];
        for (int j = 0; j < segments.length; j++)
        {
            double d;
            double d1;
            double d2;
            double d3;
            // Mode codes become shapes. 0 is a straight line (3), 1 and 2 use shapes 1 and 2, and
            // 3 alternates between 1 and 2, starting with 2. 4 and 5 take direction from the sign
            // of dy, and an unknown code repeats the previous shape (1 for the first). Codes 3, 3,
            // 3 give 2, 1, 2, and a 0, 4 or 5 between them leaves the alternation going.
            switch (ai[j])
            {
            default:
                break;

            case 0: // '\0'
                k = 3;
                break;

            case 1: // '\001'
                k = 1;
                i = 1;
                break;

            case 2: // '\002'
                k = 2;
                i = 2;
                break;

            case 3: // '\003'
                if (i == 1)
                {
                    i = 2;
                } else
                {
                    i = 1;
                }
                k = i;
                break;

            case 4: // '\004'
                k = 4;
                break;

            case 5: // '\005'
                k = 5;
                break;
            }
            d = ad[j];
            d1 = ad[j + 1];
            d2 = ad1[j][0];
            d3 = ad1[j][1];
            double d4 = ad1[j + 1][0];
            double d5 = ad1[j + 1][1];
            SplineSegment splinesegment = new SplineSegment();
            splinesegment.linear = false;
            double d6 = d4 - d2;
            double d7 = d5 - d3;
            boolean flag;
            // reversed is set for shape 1, for shape 4 when y rises (dy > 0) and for shape 5 when
            // y falls; shapes 2 and 3 run forward.
            switch (k)
            {
            default:
                splinesegment.reversed = false;
                break;

            case 4: // '\004'
                if (d7 > 0.0D)
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                splinesegment.reversed = flag;
                break;

            case 1: // '\001'
                splinesegment.reversed = true;
                break;

            case 5: // '\005'
                if (d7 < 0.0D)
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                splinesegment.reversed = flag;
                break;
            }
            splinesegment.start = d;
            splinesegment.end = d1;
            // Consecutive times must differ: equal times make this infinite, and every per-time
            // value built from it follows.
            splinesegment.invWidth = 1.0D / (d1 - d);
            if (3 == k)
            {
                splinesegment.linear = true;
            }
            // A segment whose dx or dy is under 0.001 is treated as a line whatever its mode.
            if (splinesegment.linear || Math.abs(d6) < 0.001D || Math.abs(d7) < 0.001D)
            {
                splinesegment.linear = true;
                splinesegment.x0 = d2;
                splinesegment.x1 = d4;
                splinesegment.y0 = d3;
                splinesegment.y1 = d5;
                // For points (0, 0) to (3, 4) over times 0 to 2, this gives length 5, lengthScale
                // 2.5, coefX 1.5 and coefY 2, the constant x and y rates per unit time.
                splinesegment.length = Math.hypot(d7, d6);
                splinesegment.lengthScale = splinesegment.length * splinesegment.invWidth;
                splinesegment.coefX = d6 / (d1 - d);
                splinesegment.coefY = d7 / (d1 - d);
            } else
            {
                splinesegment.lookup = new double[101];
                double ad2[] = splinesegment.lookup;
                boolean flag1 = splinesegment.reversed;
                // Direction flips the signs of dx and dy, and the fixed corner is (x0, y1)
                // normally or (x1, y0) when reversed.
                splinesegment.dx = (flag1 ? -1 : 1) * d6;
                splinesegment.dy = (flag1 ? 1 : -1) * d7;
                splinesegment.coefX = flag1 ? d4 : d2;
                splinesegment.coefY = flag1 ? d3 : d5;
                // arcDistances is a static array on SplineSegment, so each arc segment overwrites
                // it; only the lookup table built from it is kept per segment.
                double ad3[] = SplineSegment.arcDistances;
                double d8 = d3 - d5;
                double d9 = 0.0D;
                double d10 = 0.0D;
                double d11 = 0.0D;
                // sample a quarter ellipse and accumulate its arc length
                for (int l = 0; l < 91; l++)
                {
                    double d12 = Math.toRadians(90D * (double)l / 90D);
                    double d13 = Math.sin(d12) * d6;
                    double d14 = Math.cos(d12) * d8;
                    // Sample 0 has no previous point, so distances start at sample 1; after 90
                    // chords d9 is the approximate quarter-arc length.
                    if (l > 0)
                    {
                        d9 += Math.hypot(d13 - d10, d14 - d11);
                        ad3[l] = d9;
                    }
                    d11 = d14;
                    d10 = d13;
                }

                splinesegment.length = d9;
                // Dividing by the total makes the table rise from 0 to exactly 1 at sample 90,
                // ready for the binary search below.
                for (int i1 = 0; i1 < 91; i1++)
                {
                    SplineSegment.arcDistances[i1] = SplineSegment.arcDistances[i1] / splinesegment.length;
                }

                // map evenly spaced arc-length fractions back to angle fractions
                for (int i2 = 0; i2 < 101; i2++)
                {
                    double d15 = (double)i2 / 100D;
                    // An exact hit at sample j gives angle fraction j / 90, and a target below the
                    // first entry gives 0. Otherwise the angle is interpolated between the two
                    // samples around the target. For target 0.5 with 0.48 at sample 44 and 0.52 at
                    // 45, binarySearch returns -46, giving (44 + 0.02 / 0.04) / 90 ≈ 0.4944.
                    int j1 = Arrays.binarySearch(ad3, d15);
                    if (j1 >= 0)
                    {
                        ad2[i2] = (double)j1 / 90D;
                    } else
                    if (j1 == -1)
                    {
                        ad2[i2] = 0.0D;
                    } else
                    {
                        double d16 = ad3[-j1 - 2];
                        ad2[i2] = ((d15 - d16) / (ad3[-j1 - 1] - d16) + (double)(-j1 - 2)) / 90D;
                    }
                }

                // As in the line branch, this is path length per unit of time.
                splinesegment.lengthScale = splinesegment.length * splinesegment.invWidth;
            }
            segments[j] = splinesegment;
        }

    }

    /**
     * Clamps the time into the whole range and uses the first segment ending at or after it. A
     * line segment returns coefX, its constant x rate; an arc returns scaledX after prepare.
     */
    @Override
    public final double getPosition(double d)
    {
        SplineSegment splinesegment = segments[0];
        if (d < splinesegment.start)
        {
            d = splinesegment.start;
        }
        double d3 = segments[segments.length - 1].end;
        if (d > d3)
        {
            d = d3;
        }
        for (int i = 0; i < segments.length; i++)
        {
            splinesegment = segments[i];
            if (d <= splinesegment.end)
            {
                if (splinesegment.linear)
                {
                    return segments[i].coefX;
                }
                segments[i].prepare(d);
                return segments[i].scaledX();
            }
        }

        // A NaN time fails every comparison above and ends here.
        return (0.0D / 0.0D);
    }

    /**
     * Same clamping and segment choice as getPosition. It writes the x and y rates to ad[0] and
     * ad[1]: coefX and coefY for a line, scaledX and scaledY for an arc. ad needs room for two
     * values, and a NaN time leaves it untouched.
     */
    @Override
    public final void getPositionAndTangent(double d, double ad[])
    {
        SplineSegment splinesegment = segments[0];
        double d1 = d;
        if (d < splinesegment.start)
        {
            d1 = splinesegment.start;
        } else
        {
            double d2 = segments[segments.length - 1].end;
            d1 = d;
            if (d > d2)
            {
                d1 = d2;
            }
        }
        for (int i = 0; i < segments.length; i++)
        {
            splinesegment = segments[i];
            if (d1 <= splinesegment.end)
            {
                if (splinesegment.linear)
                {
                    ad[0] = segments[i].coefX;
                    ad[1] = segments[i].coefY;
                    return;
                } else
                {
                    segments[i].prepare(d1);
                    ad[0] = segments[i].scaledX();
                    ad[1] = segments[i].scaledY();
                    return;
                }
            }
        }

    }

    /**
     * Returns the constructor's array itself, not a copy.
     */
    @Override
    public final double[] getTimePoints()
    {
        return times;
    }

    /**
     * Gives the x coordinate at time d. Outside the time range it extends the end segment in a
     * straight line, from its boundary value at its boundary slope. Inside, it reads the first
     * segment ending at or after d: xAt for lines, baseX for arcs.
     */
    @Override
    public final double getValue(double d)
    {
        SplineSegment splinesegment = segments[0];
        double d1 = splinesegment.start;
        if (d < d1)
        {
            // d becomes the negative offset before the start. For a line starting at time 1 with
            // xAt(1) = 10 and coefX = 2, time 0.5 gives 10 + (-0.5) * 2 = 9.
            d -= d1;
            if (splinesegment.linear)
            {
                double d2 = splinesegment.xAt(d1);
                return d * segments[0].coefX + d2;
            } else
            {
                splinesegment.prepare(d1);
                double d2 = segments[0].baseX();
                return segments[0].scaledX() * d + d2;
            }
        }
        int last = segments.length - 1;
        splinesegment = segments[last];
        d1 = splinesegment.end;
        if (d > d1)
        {
            if (splinesegment.linear)
            {
                double d2 = segments[last].xAt(d1);
                return (d - d1) * segments[last].coefX + d2;
            }
            splinesegment.prepare(d1);
            double d2 = segments[last].baseX();
            return (d - d1) * segments[last].scaledX() + d2;
        } else
        {
            for (int i = 0; i < segments.length; i++)
            {
                splinesegment = segments[i];
                if (d <= splinesegment.end)
                {
                    if (splinesegment.linear)
                    {
                        return splinesegment.xAt(d);
                    }
                    splinesegment.prepare(d);
                    return segments[i].baseX();
                }
            }

        }
        // A NaN time passes both range checks and matches no segment, ending here.
        return (0.0D / 0.0D);
    }

    /**
     * Writes the x and y coordinates at time d to ad[0] and ad[1]. Outside the time range it
     * extends the end segments in straight lines, as getValue does for x alone.
     */
    @Override
    public final void getPositionAndVelocity(double d, double ad[])
    {
        SplineSegment splinesegment = segments[0];
        double d1 = splinesegment.start;
        if (d < d1)
        {
            d -= d1;
            if (splinesegment.linear)
            {
                ad[0] = splinesegment.xAt(d1) + splinesegment.coefX * d;
                ad[1] = splinesegment.yAt(d1) + splinesegment.coefY * d;
                return;
            } else
            {
                splinesegment.prepare(d1);
                ad[0] = segments[0].baseX() + segments[0].scaledX() * d;
                ad[1] = segments[0].baseY() + segments[0].scaledY() * d;
                return;
            }
        }
        int last = segments.length - 1;
        splinesegment = segments[last];
        d1 = splinesegment.end;
        if (d > d1)
        {
            double d2 = d - d1;
            if (splinesegment.linear)
            {
                ad[0] = splinesegment.xAt(d1) + segments[last].coefX * d2;
                ad[1] = segments[last].yAt(d1) + segments[last].coefY * d2;
                return;
            } else
            {
                splinesegment.prepare(d);
                ad[0] = segments[last].baseX() + segments[last].scaledX() * d2;
                ad[1] = segments[last].baseY() + segments[last].scaledY() * d2;
                return;
            }
        }
        for (int i = 0; i < segments.length; i++)
        {
            splinesegment = segments[i];
            if (d <= splinesegment.end)
            {
                if (splinesegment.linear)
                {
                    ad[0] = splinesegment.xAt(d);
                    ad[1] = segments[i].yAt(d);
                    return;
                } else
                {
                    splinesegment.prepare(d);
                    ad[0] = segments[i].baseX();
                    ad[1] = segments[i].baseY();
                    return;
                }
            }
        }

    }

    /**
     * Same computation as getPositionAndVelocity, narrowed to float and written to af.
     */
    @Override
    public final void getPositionAndVelocityF(double d, float af[])
    {
        SplineSegment splinesegment = segments[0];
        double d1 = splinesegment.start;
        if (d < d1)
        {
            d -= d1;
            if (splinesegment.linear)
            {
                af[0] = (float)(splinesegment.xAt(d1) + splinesegment.coefX * d);
                af[1] = (float)(splinesegment.yAt(d1) + splinesegment.coefY * d);
                return;
            } else
            {
                splinesegment.prepare(d1);
                af[0] = (float)(segments[0].baseX() + segments[0].scaledX() * d);
                af[1] = (float)(segments[0].baseY() + segments[0].scaledY() * d);
                return;
            }
        }
        int last = segments.length - 1;
        splinesegment = segments[last];
        d1 = splinesegment.end;
        if (d > d1)
        {
            double d2 = d - d1;
            if (splinesegment.linear)
            {
                af[0] = (float)(splinesegment.xAt(d1) + segments[last].coefX * d2);
                af[1] = (float)(segments[last].yAt(d1) + segments[last].coefY * d2);
                return;
            } else
            {
                splinesegment.prepare(d);
                af[0] = (float)(segments[last].baseX() + segments[last].scaledX() * d2);
                af[1] = (float)(segments[last].baseY() + segments[last].scaledY() * d2);
                return;
            }
        }
        for (int i = 0; i < segments.length; i++)
        {
            splinesegment = segments[i];
            if (d <= splinesegment.end)
            {
                if (splinesegment.linear)
                {
                    af[0] = (float)splinesegment.xAt(d);
                    af[1] = (float)segments[i].yAt(d);
                    return;
                } else
                {
                    splinesegment.prepare(d);
                    af[0] = (float)segments[i].baseX();
                    af[1] = (float)segments[i].baseY();
                    return;
                }
            }
        }

    }
}
