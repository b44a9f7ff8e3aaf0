package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

/**
 * Wallpaper view that draws a sun, layered polygon waves and a dark base, all sized from the
 * screen dimensions given to the constructor.
 */
public class WavesWallpaper extends BaseWallpaperView{
    int width;
    int height;

    //unidad de tamaño para la creación de formas(ancho de pantalla dividio en 60)
    int unit;

    //Coordenadas donde se ubica el sol
    int sunX;
    int sunY;

    //cuarta parte de alto de pantalla
    int quarterHeight;

    //coordenadas usadas para ubicar las diferentes partes de la imagen, dependiendo de su tamaño.
    int offsetH;
    int offsetI;
    int baseX;
    int midX;
    int spacingM;
    int spacingN;
    int spacingO;


    //paleta de colores actual
    String[] palette;

    //alturas de referencia de las ondas
    int waveY1;
    int waveY2;
    int waveY3;
    int waveY4;
    int waveY5;
    int waveY6;

    //tamaño de la onda en y
    int waveAmplitude;

    //coordenadas en "x" de las puntas y figuras de la base
    int leftX;
    int tuftX;
    int tuftStartX;
    int centerX;

    //tamaño de halos de sol
    int sunRadius;
    int haloWidthLarge;
    int haloWidthSmall;

    //definición de diferentes instancias usadas para el dibujo
    Paint paintPrimary;  // Ondas claras y sol
    Paint paintSecondary; // Onda superior y halo externo del sol
    Paint paintTertiary; // Halo interno del sol
    Paint paintDark;       // Relieve y puntas de la base
    Paint strokePaint;
    Paint paintAccent;      // Color de acento(onda que cruza)
    Paint outlinePaint;

    //definición de vectores de las diferentes partes del dibujo
    Path backgroundPath;
    Path wavePath1;
    Path wavePath2;
    Path wavePath3;
    Path wavePath4;
    Path hillPath;
    Path grassPath;
    Path stemPath;
    Path leafPath;

    //medición usada para saber que tan rápido se renderiza un ciclo
    long drawStartTime;

    //constructor principal, tiene como parametros el alto y ancho de pantalla y "p" o paleta actual solicitada
    public WavesWallpaper(Context context, int widthScreen, int heightScreen, int p,String key) {
        super(context);
        // An out-of-range p falls back to the first palette, so any integer is accepted as a
        // selector.
        List<String[]> listColors = getPossibleColorList();
        if( listColors !=null && p>=0 && p <listColors.size()){
            palette = listColors.get(p);
        }else{
            palette = listColors.get(0);
        }

        width = widthScreen;
        height = heightScreen;

        //división sobre tamaño de la pantalla en 60 unidades
        unit = width / 60;
        // Multiplying before dividing keeps precision. At width 1080 the sun centre sits at x 756.
        sunX = width*14/20;
        sunY = height/5;
        quarterHeight = height/4;

        offsetH = width/2-unit*7;
        offsetI = width/2-unit*11;
        baseX = width*3/10;
        spacingM = width/2-unit*4;
        spacingN = width/2-unit;
        spacingO = width/2-unit*2;

        // At height 1920 this is 32 px, the vertical step used for the ripples, spikes and leaf in
        // onDraw.
        waveAmplitude = height / 60;  // amplitud de onda segun tamaño de pantalla


        // Paint para las ondas claras(primer color de paleta)
        // parse permite hacerlo hexadecimal a integer
        paintPrimary = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPrimary.setStyle(Paint.Style.FILL);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so every palette
        // entry must be a valid #RRGGBB or #AARRGGBB value.
        paintPrimary.setColor(Color.parseColor(palette[0]));

        // Paint de halos externos de sol(segundo color de paleta)
        paintSecondary = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSecondary.setStyle(Paint.Style.FILL);
        paintSecondary.setColor(Color.parseColor(palette[1]));

        // Paint de halos principales de sol(tercer color de paleta)
        paintTertiary = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTertiary.setStyle(Paint.Style.FILL);
        paintTertiary.setColor(Color.parseColor(palette[2]));

        // Paint para relieve y puntas de la base(cuarto color de paleta)
        paintDark = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDark.setStyle(Paint.Style.FILL);
        paintDark.setColor(Color.parseColor(palette[3]));

        // Paint de trazo para la línea (cuarto color de paleta)
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Integer arithmetic: unit 18 gives a 10 px stroke.
        strokePaint.setStrokeWidth((unit*3)/5);
        strokePaint.setColor(Color.parseColor(palette[3]));
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Paint para la onda de acento(quinto color de paleta)
        paintAccent = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintAccent.setStyle(Paint.Style.FILL);
        paintAccent.setColor(Color.parseColor(palette[4]));

        // Paint para la figura superior de la base, con esquinas redondeadas
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(unit / 5);
        outlinePaint.setColor(Color.parseColor(palette[0]));
        // The corner radius is a quarter of the screen width, far larger than the leaf shape's
        // edges, so every corner of that shape comes out strongly rounded.
        outlinePaint.setPathEffect(new CornerPathEffect(width/4));



        // Instanciando rutas de dibujo vectorial
        backgroundPath = new Path();
        wavePath1 = new Path();
        wavePath2 = new Path();
        wavePath3 = new Path();
        wavePath4 = new Path();
        hillPath = new Path();
        grassPath = new Path();
        stemPath = new Path();
        leafPath = new Path();

        // At width 1080 the halo radii are 225 and 171 and the sun disc is 120 (width/9). The disc
        // is smaller than sunRadius, so both halo colours show as rings around it.
        sunRadius = width / 8;// tamaño de halo inicial de sol
        haloWidthLarge = unit * 5;// tamaño de halo secundario de sol
        haloWidthSmall = unit * 2;// tamaño de halo principal de sol

        //mediciones en y del canvas o altura de las ondas
        waveY1 = height * 2 / 5;
        waveY2 = height * 7 / 20;
        waveY3 = height / 2;
        waveY4 = height * 9 / 20;
        waveY5 = height * 60 / 100;
        waveY6 = height * 70 / 100;

        //coordenadas en "X" de las figuras de la base
        leftX = baseX;
        tuftX = sunX;
        midX = width*3/5;
        tuftStartX = width * 20 / 100;
        centerX = width / 2;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();

        // Entries are picked by position: 0 light waves and leaf, 1 second wave and outer halo, 2
        // inner halo, 3 dark base and stroke, 4 accent wave, 5 background, 6 sun disc. Every
        // palette needs at least seven entries, or onDraw fails with an index error.
        colorList.add(new String[]{
                "#ffffff", //ondas claras
                "#8010ebeb", //onda secundaria, halo externo
                "#8C10ebeb", // halo interno del sol
                "#000000", //relieve y línea
                "#4b5e5e",
                "#20B2AA",
                "#ffffff"});

        colorList.add(new String[]{
                "#ffffff", //ondas claras
                "#A58318", //onda secundaria, halo externo
                "#AE8C2A", // halo interno del sol
                "#000000", //relieve y línea
                "#AD881D",
                "#B28F2A",
                "#ffffff"});

        colorList.add(new String[]{
                "#ffffff", //ondas claras
                "#3D3C3A", //onda secundaria, halo externo
                "#5C5C5C", // halo interno del sol
                "#000000", //relieve y línea
                "#5C5C5C",
                "#80928F84",
                "#F38313"});

        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStartTime = System.currentTimeMillis();
        //Sobre tamaño de pantalla
        backgroundPath.reset();
        backgroundPath.moveTo(unit, unit);
        backgroundPath.lineTo(width - unit, unit);
        backgroundPath.lineTo(width - unit, height - unit);
        backgroundPath.lineTo(unit, height - unit);
        backgroundPath.lineTo(unit, unit);

        //se otorga color de fondo a todo el lienzo
        canvas.drawColor(Color.parseColor(palette[5]));

        //dibujado de halos de sol
        //segundo color, halo mas grande
        canvas.drawCircle(sunX, sunY, sunRadius + haloWidthLarge, paintSecondary);
        //tercer color, halo mas chico
        canvas.drawCircle(sunX, sunY, sunRadius + haloWidthSmall, paintTertiary);
        //sol con el séptimo color de la paleta
        paintPrimary.setColor(Color.parseColor(palette[6]));
        canvas.drawCircle(sunX, sunY,   width / 9, paintPrimary);
        paintPrimary.setColor(Color.parseColor(palette[0]));

        //determinación de rutas generales para onda #1
        wavePath1.reset();
        wavePath1.moveTo(0, waveY1);
        wavePath1.lineTo(unit * 7, waveY2);
        wavePath1.lineTo(width / 3, waveY3);
        wavePath1.lineTo(width*43/100, waveY4);
        wavePath1.lineTo(width, height - height/5);
        wavePath1.lineTo(width, height - unit);
        wavePath1.lineTo(0, height - unit);
        wavePath1.lineTo(0, waveY1);
        //dibujado figura general y presentación de color
        canvas.drawPath(wavePath1, paintPrimary);
        //determinación de rutas generales para onda #2
        wavePath2.reset();
        // Same outline as wave1 from width/3 onward. Only the left segment differs, with ripples
        // of about ±waveAmplitude around waveY1, so wave1 stays visible only where the two
        // outlines part.
        wavePath2.moveTo(0, waveY1);
        wavePath2.lineTo(unit*3-unit/2, waveY1-waveAmplitude);
        wavePath2.lineTo(unit*4, waveY1+waveAmplitude);
        wavePath2.lineTo(unit*8,waveY1-waveAmplitude/2);
        wavePath2.lineTo(unit*9,waveY1+waveAmplitude);
        wavePath2.lineTo(unit*11+unit/3,waveY1);
        wavePath2.lineTo(width / 3, waveY3);
        wavePath2.lineTo(width*43/100, waveY4);
        wavePath2.lineTo(width, height - height/5);
        wavePath2.lineTo(width, height - unit);
        wavePath2.lineTo(0, height - unit);
        wavePath2.lineTo(0, waveY1);
        //dibujado figura general y presentación de color
        canvas.drawPath(wavePath2, paintSecondary);

        //determinación de rutas generales para onda #3
        wavePath3.reset();
        wavePath3.moveTo(0, waveY5);
        wavePath3.lineTo(unit * 7, height*55/100);
        wavePath3.lineTo(width / 3, waveY6);
        wavePath3.lineTo(width*70/100, waveY3);
        wavePath3.lineTo(width, height*65/100);
        wavePath3.lineTo(width, height - unit);
        wavePath3.lineTo(0, height - unit);
        wavePath3.lineTo(0, waveY5);
        //dibujado figura general y presentación de color
        canvas.drawPath(wavePath3, paintPrimary);

        //determinación de rutas generales para onda #4
        wavePath4.reset();
        // Drawn over wave3 with the same start and right edge, but its ridge around midX rises up
        // to 2·waveAmplitude above waveY5.
        wavePath4.moveTo(0, waveY5);
        wavePath4.lineTo(unit*3-unit/2, waveY5-waveAmplitude);
        wavePath4.lineTo(unit*4, waveY5+waveAmplitude);
        wavePath4.lineTo(unit*6,waveY5-waveAmplitude/2);
        wavePath4.lineTo(unit*9,waveY5+waveAmplitude);
        wavePath4.lineTo(unit*11+unit/3,waveY5);
        wavePath4.lineTo(width / 3, waveY6);
        wavePath4.lineTo(midX, height*57/100-waveAmplitude);
        wavePath4.lineTo(midX+haloWidthSmall, waveY5-unit);
        wavePath4.lineTo(midX+haloWidthLarge, waveY5-waveAmplitude*2);
        wavePath4.lineTo(midX+unit*7, waveY5);
        wavePath4.lineTo(midX+unit*11, waveY5-waveAmplitude*2);
        wavePath4.lineTo(midX+unit*12, waveY5-waveAmplitude*3/2);
        wavePath4.lineTo(midX+unit*13+unit*3/4, height*57/100-waveAmplitude/3);
        wavePath4.lineTo(width, height*65/100);
        wavePath4.lineTo(width, height - unit);
        wavePath4.lineTo(0, height - unit);
        wavePath4.lineTo(0, waveY5);
        //dibujado figura general y presentación de color
        canvas.drawPath(wavePath4, paintAccent);

        //Curva que da relieve o profundidad a la base
        hillPath.reset();
        hillPath.moveTo(0, height);
        hillPath.lineTo(0, height - height / 6);
        // The control point is 2·waveAmplitude above the endpoints, and a quadratic curve reaches
        // half of that. With amplitude 32, the apex rises 32 px at mid-width.
        hillPath.quadTo(width / 2, height - height / 6 - waveAmplitude * 2,
                width - unit, height - height / 6);
        hillPath.lineTo(width, height - unit);
        hillPath.lineTo(0, height - unit);
        canvas.drawPath(hillPath, paintDark);

        //definición de puntas de la base
        grassPath.reset();
        grassPath.moveTo(0, height - unit);
        grassPath.lineTo(0, height - height / 6);
        grassPath.lineTo(tuftStartX - unit * 3, height - height / 6);
        grassPath.lineTo(tuftStartX, height - height / 4);
        grassPath.lineTo(tuftStartX + unit * 3, height - height / 6);
        grassPath.lineTo(centerX - unit*4, height - height / 6);
        grassPath.lineTo(centerX, height - height / 4 + waveAmplitude);
        grassPath.lineTo(centerX + unit*4, height - height / 6);
        grassPath.lineTo(tuftX - unit*3/2, height - height / 6);
        grassPath.lineTo(tuftX, height - height / 4 + waveAmplitude*2);
        grassPath.lineTo(tuftX + unit*3/2, height - height / 6);
        grassPath.lineTo(tuftX + unit/2, height - height / 6);
        grassPath.lineTo(tuftX + unit*3+unit/2, height - height / 4);
        grassPath.lineTo(tuftX + unit*6+unit/2, height - height / 6);
        grassPath.lineTo(width, height - height / 6);
        grassPath.lineTo(width, height - unit);
        grassPath.lineTo(0, height - unit);
        canvas.drawPath(grassPath, paintDark);

        // Tallo de la base
        stemPath.reset();
        stemPath.moveTo(leftX + unit * 4, height - height / 6);
        stemPath.lineTo(leftX + unit * 4, height - height / 5+waveAmplitude/3);
        stemPath.lineTo(leftX + unit * 8, height - height / 6);
        canvas.drawPath(stemPath, paintDark);

        //línea diagonal sobre el tallo
        canvas.drawLine(leftX, height - height / 6, leftX + unit * 9/2, height - height / 5, strokePaint);

        //figura superior, a la altura de la línea
        leafPath.reset();
        leafPath.moveTo(leftX + unit * 4, height - height / 5+waveAmplitude/3);
        leafPath.lineTo(leftX + unit * 3, height - height / 5-waveAmplitude);
        leafPath.lineTo(leftX + unit * 7, height - height / 5-waveAmplitude);
        leafPath.lineTo(leftX + unit * 7, height - height / 5-waveAmplitude*2);
        leafPath.lineTo(leftX + haloWidthLarge, height - height / 5-waveAmplitude*2);
        leafPath.lineTo(leftX + haloWidthLarge, height - height / 5-waveAmplitude*5/2);
        leafPath.lineTo(leftX + unit * 8, height - height / 5-waveAmplitude*5/2);
        leafPath.lineTo(leftX + unit * 8, height - height / 5-waveAmplitude/2);
        leafPath.lineTo(leftX + unit * 4, height - height / 5-waveAmplitude/2);
        leafPath.lineTo(leftX + unit * 4, height - height / 5+waveAmplitude/3);


        canvas.drawPath(leafPath, outlinePaint);

        // Logs how many milliseconds this onDraw took, under the tag "wallpaperTime".
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - drawStartTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
