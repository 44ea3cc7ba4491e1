/*
 * Produces closed android.graphics.Path outlines sized to a width and height, where linesize sets
 * how far a curved edge moves away from a straight one. Each method offers four shapes, chosen by
 * position and isBG. Both methods keep no state and return a new Path on every call.
 */
package com.jalsarex.blocklogyapp.helpers.CurveLayout;

import android.graphics.Path;

/**
 * Builds the curved paths drawn by the curve layout.
 * position selects the curve orientation (0 or other), isBG selects the background variant (0 or other).
 */
class CurvePaths {
     /**
      * Each branch draws a quadratic curve whose midpoint is (start + 2*control + end)/4. For
      * position 0 and isBG 0, with height 100 and linesize 10, that is (90+220+90)/4 = 100, so the
      * curve touches the bottom edge at its centre. With a non-zero position and isBG 0 it gives a
      * dome that peaks linesize above the bottom.
      */
     static Path buildArcPath(int width, int height, int linesize, int position, int isBG) {

        Path path = new Path();
        if (position == 0) {
            if (isBG == 0) {

                path.moveTo(0, height - linesize);
                path.quadTo(width / 2, height + linesize, width, height - linesize);
                path.lineTo(width, 0);
                path.lineTo(width, height);
                path.lineTo(0, height);
            } else {
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.lineTo(width, linesize);
                path.quadTo(width / 2, -linesize, 0, linesize);
                path.lineTo(0, 0);

            }

        } else {
            if (isBG == 0) {


                path.moveTo(0, height);
                path.quadTo(width / 2, height - linesize * 2, width, height);
                path.lineTo(width, height);

            } else {
                path.moveTo(0, 0);
                path.lineTo(width, 0);
                path.quadTo(width / 2, linesize * 2, 0, 0);
                path.lineTo(0, 0);
            }
        }

        path.close();

        return path;
    }

     /**
      * Unlike buildArcPath, each branch closes its own path. The branch with non-zero position and
      * non-zero isBG is the only one using a cubic; its first control point equals its start, so
      * the edge leaves the top-left corner and ends linesize below the top.
      */
     static Path buildCurvePath(int width, int height, int linesize, int position, int isBG) {

        Path path = new Path();
        if (position == 0) {
            if (isBG == 0) {
                path.moveTo(0, 0);
                path.lineTo(0, height - linesize);
                path.quadTo(width / 2, height + linesize, width, height - linesize);
                path.lineTo(width, 0);
                path.lineTo(0, 0);
                path.close();
            } else {
                path.moveTo(0, height);
                path.lineTo(0, linesize);
                path.quadTo(width / 2, -linesize, width, linesize);
                path.lineTo(width, height);
                path.close();
            }
        } else {
            if (isBG == 0) {

                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.quadTo(width / 2, height - linesize, width, height);
                path.lineTo(width, 0);
                path.lineTo(0, 0);
                path.close();
            } else {
                path.moveTo(0, height);
                path.lineTo(0, 0);
                path.cubicTo(0,0,width / 2, linesize, width, linesize);
                path.lineTo(width, height);
                path.lineTo(0, height);
                path.close();
            }
        }

        return path;
    }



}
