/*
 * Paints a fixed wallpaper of nested, off-centre ellipse outlines crossed by pairs of mirrored,
 * rounded polylines that converge just above the bottom of the outer ellipse. The constructor
 * picks a six-entry colour palette, derives every geometric measure from the view width, and
 * builds the two paints, the reusable Path and the reusable RectF. onDraw then uses only those
 * precomputed fields and allocates no objects, apart from parsing palette strings again on every
 * band. It fills the canvas black, draws the ring bands from outside in, and draws the lines last
 * so they sit on top of the rings.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class ArcPatternView extends BaseWallpaperView
{
	/**
	 * Kept as floats so that the unit multiples below divide without integer truncation.
	 */
	float width, height;
	float centerX, centerY;
	float halfWidth, halfHeight;
	float unit;
	float twoUnits;
	float threeUnits;
	float fourUnits;
	float fiveUnits;
	float sixUnits;
	float sevenUnits;
	float eightUnits;
	float nineUnits;
	float tenUnits;
	float elevenUnits;
	float twelveUnits;
	float halfUnit;
	float quarterUnit;

	RectF arcBounds;
	Paint arcPaint;
	Paint linePaint;
	Path path;
	String[] colorPalette;

	/**
	 * Sizes come in as constructor arguments, so the geometry is fixed for the life of the view
	 * and does not follow later layout changes.
	 */
	public ArcPatternView(Context context, int width, int height, int templateNumber, String alphaHex)
	{
		super(context);
		// The override below always returns true, so the outcome here turns only on templateNumber
		// being -1 and alphaHex being non-null. Each two-digit prefix becomes the alpha byte of an
		// #AARRGGBB string when alphaHex holds six hex digits.
		if (usesAlphaColors() && templateNumber == -1 && alphaHex != null)
			colorPalette = new String[]{
				"#26" + alphaHex,
				"#33" + alphaHex,
				"#4D" + alphaHex,
				"#66" + alphaHex,
				"#40" + alphaHex,
				"#80" + alphaHex,
			};
		else
		{
			// An index outside the palette list falls back to the first palette rather than
			// failing.
			List<String[]> colorList = getPossibleColorList();
			if (colorList != null && templateNumber >= 0
				&& templateNumber < colorList.size())
				colorPalette = colorList.get(templateNumber);
			else
				colorPalette = colorList.get(0);
		}
		this.width = width;
		this.height = height;
		centerX = width / 2.0f;
		centerY = height / 2.0f;
		halfWidth = centerX;
		// The vertical half-extent comes from the width, not the height, so the ellipse keeps the
		// same shape on any screen height; for a width of 1080 it is 360 against a half-width of
		// 540.
		halfHeight = this.width / 3.0f;
		// Every offset in onDraw is a multiple or fraction of this unit; a width of 1080 gives 36,
		// so twelveUnits is 432.
		unit = this.width / 30.0f;
		twoUnits = 2.0f * unit;
		threeUnits = 3.0f * unit;
		fourUnits = 4.0f * unit;
		fiveUnits = 5.0f * unit;
		sixUnits = 6.0f * unit;
		sevenUnits = 7.0f * unit;
		eightUnits = 8.0f * unit;
		nineUnits = 9.0f * unit;
		tenUnits = 10.0f * unit;
		elevenUnits = 11.0f * unit;
		twelveUnits = 12.0f * unit;
		halfUnit = unit / 2.0f;
		quarterUnit = unit / 4.0f;

		{
			arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			arcPaint.setDither(true);
			arcPaint.setStrokeWidth(2);
			arcPaint.setStyle(Paint.Style.STROKE);
			arcPaint.setStrokeJoin(Paint.Join.ROUND);
			arcPaint.setStrokeCap(Paint.Cap.ROUND);
		}
		{
			linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			linePaint.setDither(true);
			// The lines use only the first palette entry, set once here, while the ring colour
			// changes per band in onDraw.
			linePaint.setColor(Color.parseColor(colorPalette[0]));
			linePaint.setStrokeWidth(2);
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeJoin(Paint.Join.ROUND);
			linePaint.setStrokeCap(Paint.Cap.ROUND);
			// Rounds each polyline joint with a radius of 100 pixels, so the paths drawn in onDraw
			// come out as smooth curves rather than sharp zigzags.
			CornerPathEffect cornerPathEffect = new CornerPathEffect(100);
			linePaint.setPathEffect(cornerPathEffect);
		}
		// Reused for every polyline, which is why each one in onDraw starts with reset.
		path = new Path();
		arcBounds = new RectF();
	}

	@Override public boolean usesAlphaColors()
	{
		return true;
	}

	@Override public List<String[]> getPossibleColorList()
	{
		// Each palette holds one RGB colour at six alpha levels in the same slot order as the
		// alpha-prefix palette in the constructor, so onDraw's index choices give the same banding
		// whichever way the palette was chosen.
		LinkedList<String[]> paletteList = new LinkedList<String[]>();
		// Cyan
		paletteList.add(new String[]
			{
				"#2601FDD7",
				"#3301FDD7",
				"#4D01FDD7",
				"#6601FDD7",
				"#4001FDD7",
				"#8001FDD7",
			});
		// Yellow
		paletteList.add(new String[]
			{
				"#26FFCD02",
				"#33FFCD02",
				"#4DFFCD02",
				"#66FFCD02",
				"#40FFCD02",
				"#80FFCD02",
			});
		// Green
		paletteList.add(new String[]
			{
				"#260BD318",
				"#330BD318",
				"#4D0BD318",
				"#660BD318",
				"#400BD318",
				"#800BD318",
			});
		// Light Blue
		paletteList.add(new String[]
			{
				"#2687CEFA",
				"#3387CEFA",
				"#4D87CEFA",
				"#6687CEFA",
				"#4087CEFA",
				"#8087CEFA",
			});
		// Red
		paletteList.add(new String[]
			{
				"#26FF0000",
				"#33FF0000",
				"#4DFF0000",
				"#66FF0000",
				"#40FF0000",
				"#80FF0000",
			});
		// Pink
		paletteList.add(new String[]
			{
				"#26FF2D55",
				"#33FF2D55",
				"#4DFF2D55",
				"#66FF2D55",
				"#40FF2D55",
				"#80FF2D55",
			});
		// Purple
		paletteList.add(new String[]
			{
				"#26C86EDF",
				"#33C86EDF",
				"#4DC86EDF",
				"#66C86EDF",
				"#40C86EDF",
				"#80C86EDF",
			});
		// Olive
		paletteList.add(new String[]
			{
				"#26808000",
				"#33808000",
				"#4D808000",
				"#66808000",
				"#40808000",
				"#80808000",
			});
		// Orange
		paletteList.add(new String[]
			{
				"#26F0A30A",
				"#33F0A30A",
				"#4DF0A30A",
				"#66F0A30A",
				"#40F0A30A",
				"#80F0A30A",
			});
		// Brown
		paletteList.add(new String[]
			{
				"#26A04000",
				"#33A04000",
				"#4DA04000",
				"#66A04000",
				"#40A04000",
				"#80A04000",
			});
		// Grey
		paletteList.add(new String[]
			{
				"#26CCCCCC",
				"#33CCCCCC",
				"#4DCCCCCC",
				"#66CCCCCC",
				"#40CCCCCC",
				"#80CCCCCC",
			});
		// Mauve
		paletteList.add(new String[]
			{
				"#2676608A",
				"#3376608A",
				"#4D76608A",
				"#6676608A",
				"#4076608A",
				"#8076608A",
			});
		// Taupe
		paletteList.add(new String[]
			{
				"#2687794E",
				"#3387794E",
				"#4D87794E",
				"#6687794E",
				"#4087794E",
				"#8087794E",
			});
		// Magenta
		paletteList.add(new String[]
			{
				"#26D80073",
				"#33D80073",
				"#4DD80073",
				"#66D80073",
				"#40D80073",
				"#80D80073",
			});
		// Grey Green
		paletteList.add(new String[]
			{
				"#266D8764",
				"#336D8764",
				"#4D6D8764",
				"#666D8764",
				"#406D8764",
				"#806D8764",
			});
		// Brown
		paletteList.add(new String[]
			{
				"#26825A2C",
				"#33825A2C",
				"#4D825A2C",
				"#66825A2C",
				"#40825A2C",
				"#80825A2C",
			});

		// Blue
		paletteList.add(new String[]
			{
				"#264d79ff",
				"#334d79ff",
				"#4D4d79ff",
				"#664d79ff",
				"#404d79ff",
				"#804d79ff",
			});
		// Orange
		paletteList.add(new String[]
			{
				"#26ff6600",
				"#33ff6600",
				"#4Dff6600",
				"#66ff6600",
				"#40ff6600",
				"#80ff6600",
			});
		// Violet
		paletteList.add(new String[]
			{
				"#266A00FF",
				"#336A00FF",
				"#4D6A00FF",
				"#666A00FF",
				"#406A00FF",
				"#806A00FF",
			});

		// Blue
		paletteList.add(new String[]
			{
				"#261BA1E2",
				"#331BA1E2",
				"#4D1BA1E2",
				"#661BA1E2",
				"#401BA1E2",
				"#801BA1E2",
			});
		// A new list is built on every call.
		return paletteList;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Paints opaque black first, so the translucent palette colours blend against black.
		canvas.drawColor(0xFF000000);
		float offset = 0.0f;
		float strokeWeight = 0.0f;
		// Offset grows by one unit per pass, so the first bound normally ends the loop after about
		// twelve rings. The strokeWeight bound only ends the loop when unit is zero, because
		// offset then never grows; at 0.05 per pass that takes about 2000 passes.
		while (offset < twelveUnits && strokeWeight < 100.0f)
		{
			// Each ring is inset horizontally by offset on both sides, but vertically the top
			// inset grows with offset times (0.4 + strokeWeight) and the bottom inset with offset
			// times (1 - strokeWeight). On the fourth pass, offset is 3 units and strokeWeight is
			// 0.15, so the top moves in by 1.65 units and the bottom by 2.55 units, and the rings
			// drift upward as they shrink.
			arcBounds.set(centerX - (halfWidth - offset),
				centerY - (halfHeight - offset * (0.4f + strokeWeight)),
				centerX + (halfWidth - offset),
				centerY + (halfHeight - offset * (1.0f - strokeWeight)));
			// Bands by offset: below 2 units palette[0], below 4 units [1], below 6 units [2],
			// below 9 units [3], then [5], then [4], and the innermost ring returns to [0]. Each
			// call sweeps the full 360 degrees without the centre, so it draws a closed ellipse
			// outline.
			if (offset < twoUnits)
			{
				arcPaint.setColor(Color.parseColor(colorPalette[0]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, arcPaint);
			}
			else if (offset < fourUnits)
			{
				arcPaint.setColor(Color.parseColor(colorPalette[1]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, arcPaint);
			}
			else if (offset < sixUnits)
			{
				arcPaint.setColor(Color.parseColor(colorPalette[2]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, arcPaint);
			}
			else if (offset < nineUnits)
			{
				arcPaint.setColor(Color.parseColor(colorPalette[3]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, arcPaint);
			}
			else if (offset < tenUnits)
			{
				arcPaint.setColor(Color.parseColor(colorPalette[5]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, arcPaint);
			}
			else if (offset < elevenUnits)
			{
				arcPaint.setColor(Color.parseColor(colorPalette[4]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, arcPaint);
			}
			else if (offset < twelveUnits)
			{
				arcPaint.setColor(Color.parseColor(colorPalette[0]));
				canvas.drawArc(arcBounds, 0.0f, 360.0f, false, arcPaint);
			}
			offset += unit;
			strokeWeight += 0.05f;
		}

		// Lines are drawn in left/right pairs mirrored about centerX; each right-hand path swaps
		// centerX minus for centerX plus and starts at width minus the left start.
		path.reset();
		path.moveTo(unit, centerY - unit);
		path.lineTo(centerX - nineUnits, centerY);
		path.lineTo(centerX - sixUnits, centerY + unit);
		path.lineTo(centerX - threeUnits, centerY + threeUnits);
		// This end point, and the end points of the other paths, lie two units above the bottom of
		// the outer ellipse and within about one and a half units of centre, so all the lines
		// converge there.
		path.lineTo(centerX - unit - halfUnit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);

		path.reset();
		path.moveTo(width - unit, centerY - unit);
		path.lineTo(centerX + nineUnits, centerY);
		path.lineTo(centerX + sixUnits, centerY + unit);
		path.lineTo(centerX + threeUnits, centerY + threeUnits);
		path.lineTo(centerX + unit + halfUnit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);

		path.reset();
		// This second pair starts higher up, six units above centre, and ends slightly nearer the
		// middle than the first pair.
		path.moveTo(fourUnits, centerY - sixUnits);
		path.lineTo(centerX - sixUnits, centerY - twoUnits);
		path.lineTo(centerX - twoUnits - halfUnit, centerY + twoUnits);
		path.lineTo(centerX - unit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);

		path.reset();
		path.moveTo(width - fourUnits, centerY - sixUnits);
		path.lineTo(centerX + sixUnits, centerY - twoUnits);
		path.lineTo(centerX + twoUnits + halfUnit, centerY + twoUnits);
		path.lineTo(centerX + unit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);

		path.reset();
		// This pair starts one unit inside the top of the outer ellipse and bends at a quarter of
		// the ellipse height plus three units below its top.
		path.moveTo(centerX - fiveUnits, centerY - halfHeight + unit);
		path.lineTo(centerX - twoUnits, centerY - (halfHeight / 2.0f) + threeUnits);
		path.lineTo(centerX - halfUnit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);

		path.reset();
		path.moveTo(centerX + fiveUnits, centerY - halfHeight + unit);
		path.lineTo(centerX + twoUnits, centerY - (halfHeight / 2.0f) + threeUnits);
		path.lineTo(centerX + halfUnit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);

		path.reset();
		// This pair starts five units below centre near the outer edges and joins the first pair's
		// third point at three units in from centre.
		path.moveTo(threeUnits, centerY + fiveUnits);
		path.lineTo(centerX - threeUnits, centerY + threeUnits);
		path.lineTo(centerX - unit - quarterUnit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);

		path.reset();
		path.moveTo(width - threeUnits, centerY + fiveUnits);
		path.lineTo(centerX + threeUnits, centerY + threeUnits);
		path.lineTo(centerX + unit + quarterUnit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);

		path.reset();
		// This last pair starts one unit above the bottom of the outer ellipse and rises before
		// ending at the common point, giving a short hook below the other lines.
		path.moveTo(centerX - fiveUnits, centerY + halfHeight - unit);
		path.lineTo(centerX - twoUnits, centerY + threeUnits + halfUnit);
		path.lineTo(centerX - halfUnit - quarterUnit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);

		path.reset();
		path.moveTo(centerX + fiveUnits, centerY + halfHeight - unit);
		path.lineTo(centerX + twoUnits, centerY + threeUnits + halfUnit);
		path.lineTo(centerX + halfUnit + quarterUnit, centerY + halfHeight - (2.0f * unit));
		canvas.drawPath(path, linePaint);
	}
}
