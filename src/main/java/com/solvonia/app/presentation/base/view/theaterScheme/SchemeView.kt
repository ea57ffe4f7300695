/*
 * Draws a theater seat map from a list of seats and turns taps into seat selection and zoom
 * events. setSchemeUI indexes the seats by hit rectangle and by id, places row labels to the left,
 * builds one Path per seat state in data coordinates, measures the data bounding box and fits it
 * into the padded view with baseMatrix. Each onDraw chains baseMatrix with the zoomer's matrix,
 * centering offsets, padding and the scroller's offset, transforms copies of those paths, paints
 * them into an offscreen bitmap and copies it to the screen; at maximum zoom row labels sit on a
 * blurred strip. Taps go back through the inverted matrix into data coordinates. onMeasure must
 * run with a positive size before onDraw, because it allocates the bitmaps that onDraw paints
 * into.
 */
package com.solvonia.app.presentation.base.view.theaterScheme

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.solvonia.app.R
import com.solvonia.app.model.data.Seat
import com.solvonia.app.presentation.utlis.dpToPX
import com.solvonia.app.presentation.utlis.toDP
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.addPadding
import com.solvonia.app.presentation.utlis.extensions.copy

import io.reactivex.Emitter
import io.reactivex.Observable
import io.realm.RealmList

import java.util.Arrays

import kotlin.math.min

/**
 * Seat map view that reads styling from XML attributes, takes its data through setSchemeUI and
 * reports taps through a listener or Rx observables.
 */
class SchemeView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defAttributeSet: Int = 0
) : View(context, attributeSet, defAttributeSet), ScrollerScheme.ScrollerView {

    /**
     * Start times of the last setSchemeUI call, used only in the debug timing log.
     */
    private var currentTimeNanosSet = 0L
    private var currentTimeSet = 0L

    /**
     * Stores the scroller whose scroll offsets and edge effects are read by onChangeDimension,
     * onDraw, drawEdgeEffect and computeScroll; while it is null no scroll offset or edge glow is
     * applied.
     */
    override fun setScroller(scroller: ScrollerScheme) {
        scrollerScheme = scroller
    }

    /**
     * Rebuilds everything from a new seat list: it clears the four maps, sizes all seat rectangles
     * from the first seat, collects row positions, then builds the paths, the data bounds and the
     * fitting matrix in that order. isRelux paints ordinary vacant seats with the VIP paint, and
     * printSize with schemeMarker resizes that view to the fitted height.
     */
    fun setSchemeUI(seats: RealmList<Seat>, isRelux: Boolean = false, printSize: Boolean = false, schemeMarker: View? = null) {
        Log.d(debugLogger)

        currentTimeNanosSet = SystemClock.elapsedRealtimeNanos()
        currentTimeSet = SystemClock.elapsedRealtime()

        this.isRelux = isRelux
        seatMapRect.clear()
        seatMapId.clear()
        rowsMap.clear()
        frontRowsMap.clear()

        var leftOffsetCoordinate = Float.MAX_VALUE

        /*collect row coordinate*/
        val rowsTempMap: MutableMap<String, MutableSet<Float>> = mutableMapOf()

        /*Compute sizes*/
        val list = seats.toTypedArray()
        if (list.isNotEmpty()) {
            // Half sizes come from the first seat only and are clamped to at most a 1.5:1 ratio.
            // Example: width 30, height 10 gives x half 10*1.5/2 = 7.5 and y half 10/2 = 5, so a
            // 15x10 box; a 10x10 seat stays 10x10.
            tempSizeXsetScheme = (if (list[0].width / 1.5f >= list[0].height)
                list[0].height * 1.5f else list[0].width) / 2
            tempSizeYsetScheme = (if (list[0].height / 1.5f >= list[0].width)
                list[0].width * 1.5f else list[0].height) / 2

            // Zoom factor at which the smaller seat side equals tapSize pixels. Example: tapSize
            // 144 px and a 15x10 box give 144/10 = 14.4. computeMinMatrix turns this into maxZoom,
            // and buildPath uses it to inset the occupied cross.
            zoomMultiplierBaseDataToMaxSize = tapSize / min(tempSizeXsetScheme * 2, tempSizeYsetScheme * 2)

            // Text sizes follow the seat half height so labels scale with the seats in data units.
            paintSeatNumbersTemp.textSize = tempSizeYsetScheme * 0.6f
            paintRowNumbersTemp.textSize = tempSizeYsetScheme * 0.65f
            paintCrownsTemp.textSize = tempSizeYsetScheme * 0.9f
            paintSpecialTemp.textSize = tempSizeYsetScheme * 1.25f

            // Every seat gets a rectangle of the same size centered on its own x and y; this
            // rectangle is the tap target used by click.
            list.forEach { seat ->
                val seatRect = RectF(seat.x - tempSizeXsetScheme,
                        seat.y - tempSizeYsetScheme,
                        seat.x + tempSizeXsetScheme,
                        seat.y + tempSizeYsetScheme)

                // both maps share the same seat instance, a copy when the scheme is interactive
                val inputValue = if (interactive) seat.copy() else seat
                // Seats with the same id, or with the same rectangle, overwrite each other in the
                // maps. When the view is interactive both maps hold one shared copy, so selectSeat
                // changes made through seatMapId show up in buildPath, which reads seatMapRect.
                seatMapId[seat.id] = inputValue
                seatMapRect[seatRect] = inputValue

                // Groups the distinct center Y values per row key; being a set, repeated Y values
                // count once.
                if (rowsTempMap[seat.row] == null) {
                    rowsTempMap[seat.row] = mutableSetOf()
                }
                rowsTempMap[seat.row]!!.add(seatRect.centerY())

                // Tracks the leftmost rectangle edge; the row label column is placed from it.
                if (seatRect.left < leftOffsetCoordinate) {
                    leftOffsetCoordinate = seatRect.left
                }
            }
        }

        // The label column sits three half widths left of the leftmost seat edge. Example: left
        // edge 92.5 and half width 7.5 give 92.5 - 22.5 = 70.
        leftOffsetCoordinate -= tempSizeXsetScheme * 3

        // Each row key has at least one Y value, so only two cases exist. A row on a single line
        // gets a seat-sized label box at its Y. A row spread over several Y values goes to
        // frontRowsMap with a box from its lowest to its highest seat center.
        for ((key, coordinates) in rowsTempMap) {
            when {
                coordinates.size == 1 -> rowsMap[key] = RectF(leftOffsetCoordinate - tempSizeXsetScheme,
                        coordinates.first() - tempSizeYsetScheme,
                        leftOffsetCoordinate + tempSizeXsetScheme,
                        coordinates.first() + tempSizeYsetScheme)
                coordinates.size > 1 -> frontRowsMap[key] =
                        RectF(leftOffsetCoordinate - tempSizeXsetScheme,
                                coordinates.minOrNull() ?: 0f,
                                leftOffsetCoordinate + tempSizeXsetScheme,
                                coordinates.maxOrNull() ?: 0f)
            }
        }

        Log.d(debugLogger, " set end create map  ${SystemClock.elapsedRealtimeNanos() - currentTimeNanosSet} nanos = ${SystemClock.elapsedRealtime() - currentTimeSet} realTime ")

        // Order matters: buildPath reads the new maps and zoom factor, findCanvasMeasure needs the
        // label column to set baseDataRectF, and computeMinMatrix fits that rectangle into the
        // view.
        buildPath()
        findCanvasMeasure(seats, leftOffsetCoordinate)
        computeMinMatrix(printSize, schemeMarker)

        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Called from click with every seat whose rectangle contains the tap.
     */
    private var selectListener: SelectListener? = null

    fun setSelectListener(selectListener: SelectListener) {
        this.selectListener = selectListener
    }

    private var scrollerScheme: ScrollerScheme? = null

    /**
     * These are created in onChangeDimension. Drawing before a measure pass with a positive size
     * would read them uninitialized, which throws for lateinit properties.
     */
    private lateinit var viewBitmap: Bitmap
    private lateinit var viewCanvas: Canvas
    private lateinit var blurBitmap: Bitmap
    private lateinit var blurCanvas: Canvas
    private lateinit var tempBlurBitmap: Bitmap

    private val paintSeatVacant: Paint = Paint()
    private val paintSeatVacantVip: Paint = Paint()
    private val paintSeatVacantSpecial: Paint = Paint()
    private val paintSeatOccupied: Paint = Paint()
    private val paintSeatSelected: Paint = Paint()
    private val paintSeatInvalid: Paint = Paint()
    /**
     * The Temp paints only provide text size and typeface for getTextPath in data units; the Draw
     * paints then color and fill the transformed glyph paths.
     */
    private val paintSeatNumbersTemp: Paint = Paint()
    private val paintSeatNumbersDraw: Paint = Paint()

    private val paintCrownsTemp: Paint = Paint()
    private val paintCrownsDraw: Paint = Paint()

    private val paintSpecialTemp: Paint = Paint()
    private val paintSpecialDraw: Paint = Paint()

    private val paintRowNumbersTemp: Paint = Paint()

    /**
     * Only anti-aliasing is set on this paint; it is used to copy bitmaps.
     */
    private val paintBlurLegend: Paint = Paint()

    private var isRelux = false
    /**
     * Set by drawEdgeEffect when any edge glow still needs frames.
     */
    private var needUpdate = false

    @ColorInt
    private var colorBackground: Int = 0

    @ColorInt
    private var colorRowsLegendBackground: Int = ContextCompat.getColor(context, android.R.color.white)

    /**
     * When false, special seats are drawn as outlines instead of fills.
     */
    private var filledSpecialSeats: Boolean = true
    private var showLegend: Boolean = false
    /**
     * When true, seats are copied into the maps and selectObservable may be used; otherwise
     * selectObservable throws.
     */
    private var interactive: Boolean = false

    /**
     * Half width and half height in data units, taken from the first seat in setSchemeUI.
     */
    private var tempSizeXsetScheme: Float = 0f
    private var tempSizeYsetScheme: Float = 0f

    /**
     * Scratch half sizes written by each drawRect call.
     */
    private var tempSizeXRect: Float = 0f
    private var tempSizeYRect: Float = 0f

    /**
     * Scratch half side of the occupied cross, written by drawDisable.
     */
    private var tempSizeDisable: Float = 0f

    /**
     * Lazily created double-tap stream and the emitter of its current subscriber; both are cleared
     * on dispose.
     */
    private var zoomObservable: Observable<ZoomEvent>? = null
    private var zoomEmitter: Emitter<ZoomEvent>? = null

    private lateinit var clickCoordinates: FloatArray
    private var xPercent: Float = 0f
    private var yPercent: Float = 0f
    private lateinit var zoomCoordinates: FloatArray

    /**
     * Holds the zoom matrix, current, minimum and maximum zoom, and the zoom animation advanced in
     * computeScroll.
     */
    private var zoomer: Zoomer = Zoomer(context)
    /**
     * Seats keyed by hit rectangle in data coordinates; read by buildPath and click.
     */
    private var seatMapRect: HashMap<RectF, Seat> = hashMapOf()
    /**
     * Seats keyed by id; selectSeat changes their state through this map.
     */
    private var seatMapId: HashMap<String, Seat> = hashMapOf()
    /**
     * Label boxes of rows on a single line, and of rows that span several lines.
     */
    private var rowsMap: HashMap<String, RectF> = hashMapOf()
    private var frontRowsMap: HashMap<String, RectF> = hashMapOf()

    /**
     * Bounding box of the scheme in data coordinates, set by findCanvasMeasure.
     */
    private var baseDataRectF: RectF = RectF()

    /**
     * Padded content area of the view with its origin at 0,0, set in onMeasure.
     */
    private var startViewRectWithoutPadding: RectF = RectF()
    /**
     * baseDataRectF scaled to fit the content area at zoom 1, placed at the origin.
     */
    private var minDataRectF: RectF = RectF()

    /**
     * Maps data coordinates onto minDataRectF; every frame's drawing matrix starts from it.
     */
    private var baseMatrix: Matrix = Matrix()

    private var zoomMultiplierBaseDataToMaxSize: Float = 1f

    private lateinit var renderScript: RenderScript
    private lateinit var blurScript: ScriptIntrinsicBlur

    /**
     * Defaults in dp; init converts them to pixels.
     */
    private val roundnessDefault = 25f
    private val strokeDefault = 6f
    private val tapDefaultSize = 48f
    private val doubleTapDefaultSize = 36f

    private var tapSize: Float = tapDefaultSize
    internal var doubleTapSize: Float = doubleTapDefaultSize

    private var stroke: Float = strokeDefault
    private var roundness: Float = roundnessDefault

    /**
     * Centering offsets from computeTranslate; never negative.
     */
    private var translateWidth: Float = 0f
    private var translateHeight: Float = 0f

    private var crownTf: Typeface

    private var tempWidthSizeOnMeasure = 0
    private var tempHeightSizeOnMeasure = 0

    /**
     * Scratch buffer for the nine values setTransX rewrites.
     */
    private val rowsMatrixValues = FloatArray(9)

    /**
     * Margin and width of the blurred row legend strip in pixels; XML attributes can override
     * them.
     */
    private var rowsLegendMargin: Float = 5f.dpToPX()
    private var rowsLegendWidth: Float = 20f.dpToPX()

    init {
        // RenderScript is not created in layout preview, so the blur path in onDraw needs a real
        // device. The radius is 25, the maximum ScriptIntrinsicBlur accepts.
        if (!isInEditMode) {
            renderScript = RenderScript.create(context)
            blurScript = ScriptIntrinsicBlur.create(
                    renderScript,
                    Element.U8_4(renderScript)
            )
            blurScript.setRadius(25f)
        }
        // The glyphs for VIP and special seats come from this font asset.
        crownTf = Typeface.createFromAsset(context.assets, "fonts/crown-fnt.otf")

        // Software layer, so everything, including clipPath, is drawn on a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Default colors, kept when there is no AttributeSet or when an attribute is missing.
        var occupied = ContextCompat.getColor(context, android.R.color.darker_gray)
        var vacant = ContextCompat.getColor(context, android.R.color.darker_gray)
        var vacantVip = ContextCompat.getColor(context, android.R.color.darker_gray)
        var vacantSpecial = ContextCompat.getColor(context, android.R.color.darker_gray)
        var invalid = ContextCompat.getColor(context, android.R.color.holo_red_dark)
        var selected = ContextCompat.getColor(context, android.R.color.holo_green_dark)
        var number = ContextCompat.getColor(context, android.R.color.white)
        val crownColor = ContextCompat.getColor(context, R.color.crown_seat)
        val specialColor = ContextCompat.getColor(context, R.color.special_seat_icon_color)
        colorBackground = ContextCompat.getColor(context, android.R.color.white)
        // Sizes defined in dp are converted to pixels for this display.
        tapSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                tapDefaultSize,
                resources.displayMetrics)

        doubleTapSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                doubleTapDefaultSize,
                resources.displayMetrics)


        stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                strokeDefault,
                resources.displayMetrics)
        roundness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                roundnessDefault,
                resources.displayMetrics)

        // Attributes are read only when inflated with an AttributeSet; without one, zoom stays
        // disabled, the legend stays hidden and the view is not interactive.
        if (attributeSet != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet,
                    R.styleable.SchemeView, 0, 0)

            colorBackground = typedArray.getColor(R.styleable.SchemeView_background_color,
                    ContextCompat.getColor(context, android.R.color.white))
            occupied = typedArray.getColor(R.styleable.SchemeView_occupied_color,
                    ContextCompat.getColor(context, android.R.color.darker_gray))
            vacant = typedArray.getColor(R.styleable.SchemeView_vacant_color,
                    ContextCompat.getColor(context, android.R.color.darker_gray))
            vacantVip = typedArray.getColor(R.styleable.SchemeView_vacant_vip_color,
                    ContextCompat.getColor(context, android.R.color.darker_gray))
            vacantSpecial = typedArray.getColor(R.styleable.SchemeView_vacant_special_color,
                    ContextCompat.getColor(context, android.R.color.darker_gray))
            invalid = typedArray.getColor(R.styleable.SchemeView_invalid_color,
                    ContextCompat.getColor(context, android.R.color.holo_red_dark))
            selected = typedArray.getColor(R.styleable.SchemeView_selected_color,
                    ContextCompat.getColor(context, android.R.color.holo_green_dark))
            number = typedArray.getColor(R.styleable.SchemeView_number_color,
                    ContextCompat.getColor(context, android.R.color.white))
            colorRowsLegendBackground = typedArray.getColor(R.styleable.SchemeView_blur_legend_color,
                    ContextCompat.getColor(context, android.R.color.white))

            filledSpecialSeats = typedArray.getBoolean(R.styleable.SchemeView_filled_special_seats,
                    true)

            rowsLegendMargin = typedArray.getDimension(R.styleable.SchemeView_margin_legend,
                    rowsLegendMargin)
            rowsLegendWidth = typedArray.getDimension(R.styleable.SchemeView_width_legend,
                    rowsLegendWidth)

            showLegend = typedArray.getBoolean(R.styleable.SchemeView_showLegendRows, false)
            interactive = typedArray.getBoolean(R.styleable.SchemeView_setInteractive, false)
            zoomer.enable = typedArray.getBoolean(R.styleable.SchemeView_zoom_enable, false)
            // A tap_size attribute replaces the dp default, which changes the maximum zoom
            // computed later.
            tapSize = typedArray.getDimension(R.styleable.SchemeView_tap_size, tapSize)


            // The TypedArray must be recycled after use.
            typedArray.recycle()
        }

        paintBlurLegend.isAntiAlias = true

        paintSeatOccupied.isAntiAlias = true
        paintSeatVacant.isAntiAlias = true
        paintSeatVacantVip.isAntiAlias = true
        paintSeatVacantSpecial.isAntiAlias = true
        paintSeatSelected.isAntiAlias = true
        paintSeatInvalid.isAntiAlias = true
        paintSeatNumbersTemp.isAntiAlias = true
        paintRowNumbersTemp.isAntiAlias = true
        paintSeatNumbersDraw.isAntiAlias = true

        paintCrownsTemp.isAntiAlias = true
        paintSpecialTemp.isAntiAlias = true
        paintCrownsDraw.isAntiAlias = true

        paintSeatVacant.color = vacant
        paintSeatVacantVip.color = vacantVip
        paintSeatVacantSpecial.color = vacantSpecial
        paintSeatOccupied.color = occupied
        paintSeatSelected.color = selected
        paintSeatInvalid.color = invalid
        paintSeatNumbersDraw.color = number

        paintCrownsDraw.color = crownColor

        paintSpecialDraw.color = specialColor

        paintCrownsTemp.typeface = crownTf
        paintCrownsDraw.typeface = crownTf

        paintSpecialTemp.typeface = crownTf
        paintSpecialDraw.typeface = crownTf

        paintSeatVacant.style = Paint.Style.FILL
        paintSeatVacantVip.style = Paint.Style.FILL
        // Special seats are filled or outlined depending on filled_special_seats.
        paintSeatVacantSpecial.style = if (filledSpecialSeats) Paint.Style.FILL else Paint.Style.STROKE
        paintSeatSelected.style = Paint.Style.FILL
        paintSeatInvalid.style = Paint.Style.FILL

        // The occupied paint strokes two crossing lines, so it needs a stroke style, width and
        // round caps.
        paintSeatOccupied.style = Paint.Style.STROKE
        paintSeatNumbersTemp.style = Paint.Style.STROKE

        paintCrownsTemp.style = Paint.Style.STROKE
        paintSpecialTemp.style = Paint.Style.STROKE

        paintRowNumbersTemp.style = Paint.Style.STROKE

        paintSeatNumbersDraw.style = Paint.Style.FILL
        paintCrownsDraw.style = Paint.Style.FILL
        paintSpecialDraw.style = Paint.Style.FILL

        Log.d(debugLogger, "stroke=$stroke")
        // Starting widths only; onDraw resets both from getMinimizedStroke every frame.
        paintSeatOccupied.strokeWidth = stroke

        Log.d(debugLogger, "  paintSeatOccupied.strokeWidth=${paintSeatOccupied.strokeWidth}")
        paintSeatOccupied.strokeCap = Paint.Cap.ROUND

        paintSeatVacantSpecial.strokeWidth = stroke
        paintSeatVacantSpecial.strokeCap = Paint.Cap.ROUND
    }

    companion object {
        /**
         * Drawn between the first and last front-row labels at maximum zoom; debugLogger false
         * turns off the debug logs in this class.
         */
        private const val VERTICAL_DASH = "|"
        val debugLogger: Boolean = false
    }

    /**
     * Sets baseDataRectF. The left edge is the label column. The top is the smallest seat center
     * minus that seat's half height. The right and bottom are the largest centers plus half of
     * that seat's own width or height. The maxima start at 0, so right and bottom never fall below
     * 0.
     */
    private fun findCanvasMeasure(seats: RealmList<Seat>, leftOffsetCoordinate: Float) {
        var leftOffsetRadius = 0f
        var maxXCoordinate = 0f
        var leftOffsetRadiusByMax = 0f

        var topOffsetRadius = 0f
        var maxYCoordinate = 0f
        var topOffsetRadiusByMax = 0f

        var minYCenter = Float.MAX_VALUE

        seats.forEach { seat ->
            if (seat.x > maxXCoordinate) {
                maxXCoordinate = seat.x
                leftOffsetRadiusByMax = seat.width / 2

            }
            // Each seat center lies at least three half widths right of the label column, so this
            // branch is not taken for a list that setSchemeUI already measured and
            // leftOffsetRadius stays 0.
            if (seat.x < leftOffsetCoordinate) {
                leftOffsetRadius = seat.width / 2
            }

            if (seat.y > maxYCoordinate) {
                topOffsetRadiusByMax = seat.height / 2
                maxYCoordinate = seat.y

            }

            if (seat.y < minYCenter) {
                minYCenter = seat.y
                topOffsetRadius = seat.height / 2
            }
        }

        // Example: label column 70, centers x 100..400 and y 50..200, 30x10 seats give (70, 45,
        // 415, 205).
        baseDataRectF.set(leftOffsetCoordinate - leftOffsetRadius,
                minYCenter - topOffsetRadius,
                maxXCoordinate + leftOffsetRadiusByMax,
                maxYCoordinate + topOffsetRadiusByMax)
    }

    /**
     * Paths in data coordinates, rebuilt by buildPath and copied and transformed each frame.
     * schemePath holds every outline, including the label boxes, and only serves to measure
     * content bounds.
     */
    private var schemePath: Path = Path()
    private var vacantPath: Path = Path()
    private var vacantVipPath: Path = Path()
    private var vacantSpecialPath: Path = Path()
    private var occupiedPath: Path = Path()
    private var selectedPath: Path = Path()
    private var numberPath: Path = Path()

    private var crownsPath: Path = Path()
    private var specialPath: Path = Path()

    /**
     * All front-row labels, drawn below maximum zoom; frontRowsZoomedPath holds only the first and
     * last labels and a dash, drawn at maximum zoom.
     */
    private var frontRowsPath: Path = Path()
    private var frontRowsZoomedPath: Path = Path()
    private var rowsPath: Path = Path()
    private var invalidPath: Path = Path()

    private var tempContentRect: RectF = RectF()
    private var fullViewRect: RectF = RectF()
    /**
     * The screen is clipped to this rounded rectangle, inset by 1 dp with a 12 dp corner radius;
     * the blur strip gets a pill-shaped clip.
     */
    private var fullViewClipRect: RectF = RectF()
    private var fullViewClipPath: Path = Path()
    private var blurViewClipRect: RectF = RectF()
    private var blurViewClipPath: Path = Path()

    /**
     * Scratch copies so the data-space paths are never transformed in place.
     */
    private var tempPath: Path = Path()
    private val tempBaseMatrix: Matrix = Matrix()
    private val tempRowsBaseMatrix: Matrix = Matrix()
    private val interactiveRowsChangeMatrix: Matrix = Matrix()
    private val interactiveChangeMatrix: Matrix = Matrix()

    private var tempVacantPath: Path = Path()
    private var tempVacantVipPath: Path = Path()
    private var tempVacantSpecialPath: Path = Path()
    private var tempOccupiedPath: Path = Path()
    private var tempSelectedPath: Path = Path()
    private var tempInvalidPath: Path = Path()
    private var tempNumberPath: Path = Path()
    private var tempRowsPath: Path = Path()

    private val drawTempRectF: RectF = RectF()

    private val tempCrownsPath: Path = Path()
    private val tempSpecialPath: Path = Path()

    private val tempNumberPreviewPath = Path()
    private var textWidth = 0f
    private var textRowsWidth = 0f
    private var crownWidth = 0f
    private var specialWidth = 0f

    private var tempBaseToMinDataScale = 0f

    private var zoomInverseMatrix: Matrix = Matrix()
    private var convertToBaseRectMatrix: Matrix = Matrix()
    private var pts = floatArrayOf(0f, 0f)

    /**
     * Clears all paths and fills them again from the maps. setSchemeUI and notifyUpdates call it,
     * so seat state changes are drawn only after a rebuild.
     */
    private fun buildPath() {

        currentTimeNanosPath = SystemClock.elapsedRealtimeNanos()
        currentTimePath = SystemClock.elapsedRealtime()

        schemePath.reset()

        vacantPath.reset()
        vacantVipPath.reset()
        vacantSpecialPath.reset()
        occupiedPath.reset()
        selectedPath.reset()
        invalidPath.reset()

        numberPath.reset()

        crownsPath.reset()
        specialPath.reset()

        rowsPath.reset()
        frontRowsPath.reset()
        frontRowsZoomedPath.reset()

        // Labels of rows on a single line are centered in their boxes, and the boxes are added to
        // schemePath so content bounds include the label column.
        rowsMap.forEach { entry ->

            drawNumbersRows(rowsPath, entry.key, entry.value.centerX(),
                    entry.value.centerY())

            drawRect(schemePath, entry.value.centerX(),
                    entry.value.centerY(),
                    entry.value.width(),
                    entry.value.height())
        }

        // The front row with the smallest top gets its label at that top, and the one with the
        // largest top gets its label at its bottom; with one front row both labels are that row's
        // key.
        val firstFrontEntry = frontRowsMap.minByOrNull { entry -> entry.value.top }

        val firstFrontCenterX = firstFrontEntry?.value?.centerX() ?: 0f
        var firstFrontCenterY = firstFrontEntry?.value?.top ?: 0f

        firstFrontEntry?.let { entry ->
            drawNumbersRows(frontRowsZoomedPath, entry.key,
                    firstFrontCenterX,
                    firstFrontCenterY)
        }

        val lastFrontEntry = frontRowsMap.maxByOrNull { entry -> entry.value.top }
        lastFrontEntry?.let { entry ->
            // the dash goes halfway between the first and the last front row
            firstFrontCenterY += (entry.value.bottom - firstFrontCenterY) / 2

            drawNumbersRows(frontRowsZoomedPath, entry.key,
                    entry.value.centerX(),
                    entry.value.bottom)
        }


        drawNumbersRows(frontRowsZoomedPath, VERTICAL_DASH,
                firstFrontCenterX,
                firstFrontCenterY)

        frontRowsMap.forEach { entry ->

            drawNumbersRows(frontRowsPath, entry.key, entry.value.centerX(),
                    entry.value.centerY())

            drawRect(schemePath, entry.value.left,
                    entry.value.top,
                    entry.value.width(),
                    entry.value.height())
        }

        // Every seat adds its outline to schemePath, then one shape by state. States or type codes
        // other than those listed add nothing visible.
        seatMapRect.forEach { entry ->
            val seat = entry.value
            drawRect(
                    schemePath,
                    seat.x,
                    seat.y,
                    seat.width,
                    seat.height)

            // Vacant seats are sorted by type code: "003" goes to the special path with a "B"
            // glyph, "002" to the VIP path with an "A" glyph, and others to the vacant path, or
            // the VIP path when isRelux.
            when (seat.seatState) {
                "VACANT" -> when (seat.idTypeOfSeat) {
                    "003" -> {
                        drawRect(vacantSpecialPath, seat.x, seat.y, seat.width, seat.height)
                        drawSpecials(specialPath, "B".toUpperCase(), seat.x, seat.y)
                    }
                    "002" -> {
                        drawRect(vacantVipPath, seat.x, seat.y, seat.width, seat.height)
                        drawCrowns(crownsPath, "A".toUpperCase(), seat.x, seat.y)
                    }
                    else -> {
                        if (isRelux) {
                            drawRect(vacantVipPath, seat.x, seat.y, seat.width, seat.height)
                        } else {
                            drawRect(vacantPath, seat.x, seat.y, seat.width, seat.height)
                        }
                    }
                }
                "OCCUPIED" -> drawDisable(occupiedPath,
                        seat.x, seat.y,
                        seat.width - stroke / zoomMultiplierBaseDataToMaxSize,
                        seat.height - stroke / zoomMultiplierBaseDataToMaxSize)
                "SELECTED" -> {
                    // Selected seats also carry their seat number as glyph outlines.
                    drawRect(selectedPath, seat.x, seat.y, seat.width, seat.height)
                    drawNumbers(numberPath, seat.seat, seat.x, seat.y)
                }
                "INVALID" -> drawRect(invalidPath, seat.x, seat.y, seat.width, seat.height)
            }
        }

        Log.d(debugLogger, " set end build path  by ${SystemClock.elapsedRealtimeNanos() -
                currentTimeNanosPath} nanos = ${SystemClock.elapsedRealtime() - currentTimePath} realTime ")
    }

    /**
     * Uses the spec sizes regardless of measure mode, refits the scheme to the padded area, then
     * reallocates the bitmaps through onChangeDimension. A zero width or height skips everything
     * except setMeasuredDimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        tempWidthSizeOnMeasure = widthSize
        tempHeightSizeOnMeasure = heightSize


        if (tempWidthSizeOnMeasure > 0 && tempHeightSizeOnMeasure > 0) {

            startViewRectWithoutPadding.set(0f,
                    0f,
                    (tempWidthSizeOnMeasure - paddingRight - paddingLeft).toFloat(),
                    (tempHeightSizeOnMeasure - paddingBottom - paddingTop).toFloat()
            )

            if (startViewRectWithoutPadding.height() > 0 && startViewRectWithoutPadding.width() > 0) {
                computeMinMatrix()
            }

            onChangeDimension(tempWidthSizeOnMeasure, tempHeightSizeOnMeasure)
        }
        setMeasuredDimension(tempWidthSizeOnMeasure, tempHeightSizeOnMeasure)

        Log.d(debugLogger)
    }

    /**
     * Allocates a full-size ARGB bitmap and two legend-strip bitmaps that are rowsLegendWidth wide
     * and the height minus two margins tall. It then repeats onDraw's matrix chain on schemePath
     * to get the on-screen content bounds plus padding, and hands them with the view rectangle to
     * the scroller as its scroll limits.
     */
    private fun onChangeDimension(widthSize: Int, heightSize: Int) {
        Log.d(debugLogger, "${widthSize}")
        Log.d(debugLogger, "${heightSize}")

        viewBitmap = Bitmap.createBitmap(
                widthSize,
                heightSize,
                Bitmap.Config.ARGB_8888)

        viewCanvas = Canvas(viewBitmap)

        blurBitmap = Bitmap.createBitmap(
                rowsLegendWidth.toInt(),
                (heightSize - rowsLegendMargin * 2).toInt(),
                Bitmap.Config.ARGB_8888)

        blurCanvas = Canvas(blurBitmap)

        tempBlurBitmap = Bitmap.createBitmap(
                rowsLegendWidth.toInt(),
                (heightSize - rowsLegendMargin * 2).toInt(),
                Bitmap.Config.ARGB_8888)

        tempBaseMatrix.reset()
        interactiveChangeMatrix.reset()

        tempBaseMatrix.set(baseMatrix)
        // Same order as onDraw: zoom, then centering, padding and scroll offset, all applied after
        // baseMatrix.
        interactiveChangeMatrix.postConcat(zoomer.zoomMatrix)

        interactiveChangeMatrix.postTranslate(translateWidth,
                translateHeight)

        interactiveChangeMatrix.postTranslate(paddingLeft.toFloat(),
                paddingTop.toFloat())

        scrollerScheme?.let { scrollerScheme ->
            interactiveChangeMatrix.postTranslate(scrollerScheme.scrollX,
                    scrollerScheme.scrollY)
        }

        tempBaseMatrix.postConcat(interactiveChangeMatrix)

        tempPath.reset()
        tempPath.set(schemePath)
        tempPath.transform(tempBaseMatrix)

        tempPath.computeBounds(tempContentRect, false)

        tempContentRect.addPadding(paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom)

        fullViewRect.set(0f, 0f, widthSize.toFloat(), heightSize.toFloat())

        fullViewClipRect.set(1f.dpToPX(), 1f.dpToPX(), widthSize.toFloat() - 1f.dpToPX(), heightSize.toFloat() - 1f.dpToPX())
        fullViewClipPath.reset()
        fullViewClipPath.addRoundRect(fullViewClipRect, 12f.dpToPX(), 12f.dpToPX(), Path.Direction.CW)

        blurViewClipPath.reset()
        blurViewClipRect.set(1f.dpToPX(), 1f.dpToPX(), rowsLegendWidth - 1f.dpToPX(), (heightSize.toFloat() - rowsLegendMargin * 2) )
        blurViewClipPath.addRoundRect(blurViewClipRect, rowsLegendWidth / 2, rowsLegendWidth / 2, Path.Direction.CW)

        // This clip stays on blurCanvas for every later draw into blurBitmap, so the legend strip
        // is a pill with a radius of half its width.
        blurCanvas.clipPath(blurViewClipPath)

        scrollerScheme?.changeContentDimensions(tempContentRect, fullViewRect)

        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Scales the data box uniformly to fit the padded area and sets maxZoom. Example: a 1000x500
     * area and a 345x160 box give min(2.899, 3.125) = 2.899; with factor 14.4, maxZoom =
     * 14.4/2.899 ≈ 4.97, because - 1 / 1f + 1 cancels out. A zero-width box gives an infinite
     * scale, which skips the block.
     */
    private fun computeMinMatrix(computeMinMatrix: Boolean = false, view: View? = null) {
        tempBaseToMinDataScale = minOf(
                startViewRectWithoutPadding.width() / baseDataRectF.width(),
                startViewRectWithoutPadding.height() / baseDataRectF.height()
        )

        if (zoomMultiplierBaseDataToMaxSize != 0f && tempBaseToMinDataScale != Float.POSITIVE_INFINITY) {
            zoomer.maxZoom = (zoomMultiplierBaseDataToMaxSize / tempBaseToMinDataScale) - 1 / 1f + 1

            minDataRectF.set(0f,
                    0f,
                    baseDataRectF.width() * tempBaseToMinDataScale,
                    baseDataRectF.height() * tempBaseToMinDataScale)

            baseMatrix.setRectToRect(
                    this@SchemeView.baseDataRectF,
                    this@SchemeView.minDataRectF,
                    Matrix.ScaleToFit.CENTER)

            // With the flag set, view must be non-null; the fitted height plus padding, but at
            // least 220.toDP(context), becomes its layout height. A view of height 0 returns early
            // and skips computeTranslate.
            if (computeMinMatrix) {
                if (view!!.height == 0) return
                val height = minDataRectF.height().toInt() + paddingTop + paddingBottom

                val defaultHeight = 220.toDP(context)

                val linearParams = view.layoutParams as ViewGroup.LayoutParams

                linearParams.height = maxOf(defaultHeight, height)

                view.layoutParams = linearParams
            }

            computeTranslate()
        }
    }

    /**
     * Centers the zoomed content in the padded area, clamped at 0 once the content is larger;
     * scrolling covers the excess from there. Example: area height 500 and fitted height 463.8
     * give 18.1 at zoom 1 and 0 at zoom 2.
     */
    private fun computeTranslate() {
        translateWidth = (startViewRectWithoutPadding.width() - minDataRectF.width() * zoomer.currentZoom) / 2

        if (translateWidth < 0) {
            translateWidth = 0f
        }
        translateHeight = (startViewRectWithoutPadding.height() - minDataRectF.height() * zoomer.currentZoom) / 2

        if (translateHeight < 0) {
            translateHeight = 0f
        }
    }

    /**
     * Timing values for the debug logs only.
     */
    private var currentTimeNanos: Long = 0L
    private var currentTimeNanosE: Long = 0L
    private var currentTimeNanosPath: Long = 0L
    private var currentTime: Long = 0L
    private var currentTimeE: Long = 0L
    private var currentTimePath: Long = 0L

    /**
     * Builds this frame's matrices, transforms path copies, paints seats into viewBitmap, copies
     * it to the clipped canvas and then draws the legend and the edge glows. tempBaseMatrix is
     * kept afterwards, and tap conversion inverts it.
     */
    override fun onDraw(canvas: Canvas?) {
        currentTimeNanos = SystemClock.elapsedRealtimeNanos()
        currentTime = SystemClock.elapsedRealtime()

        if (canvas != null) {
            // Crowns, the blurred legend and the reduced front-row labels appear only when
            // currentZoom equals maxZoom exactly.
            val maxZoom = zoomer.currentZoom == zoomer.maxZoom

            // Row labels are hidden while zoomer.inZoom(-3) reports true.
            val inTransform = isInZoom(-3)
            tempBaseMatrix.reset()
            tempRowsBaseMatrix.reset()

            interactiveChangeMatrix.reset()

            tempBaseMatrix.set(baseMatrix)
            tempRowsBaseMatrix.set(baseMatrix)

            interactiveChangeMatrix.postConcat(zoomer.zoomMatrix)

            interactiveChangeMatrix.postTranslate(translateWidth,
                    translateHeight)

            interactiveChangeMatrix.postTranslate(paddingLeft.toFloat(),
                    paddingTop.toFloat())

            scrollerScheme?.let { scrollerScheme ->
                interactiveChangeMatrix.postTranslate(scrollerScheme.scrollX,
                        scrollerScheme.scrollY)
            }

            tempBaseMatrix.postConcat(interactiveChangeMatrix)

            // At maximum zoom the horizontal translation of the interactive part is replaced by
            // half the legend width. Labels still scale with zoom, but scroll, centering and
            // padding no longer move them sideways, so they stay over the strip.
            if (maxZoom) {

                interactiveRowsChangeMatrix.reset()
                interactiveRowsChangeMatrix.set(interactiveChangeMatrix)

                setTransX(interactiveRowsChangeMatrix, rowsLegendWidth / 2)
                tempRowsBaseMatrix.postConcat(interactiveRowsChangeMatrix)
            } else {
                tempRowsBaseMatrix.postConcat(interactiveChangeMatrix)
            }

            if (debugLogger) {
                Log.d(debugLogger, "----draw start---->")
                Log.d(debugLogger, "baseMatrix=$baseMatrix")
                Log.d(debugLogger, "zoomer.zoomMatrix=${zoomer.zoomMatrix}")
                Log.d(debugLogger, "translateWidth=$translateWidth translateHeight=$translateHeight")
                Log.d(debugLogger, "paddingLeft.toFloat()=${paddingLeft.toFloat()}  paddingTop.toFloat()=${paddingTop.toFloat()}")
                Log.d(debugLogger, "interactiveChangeMatrix=$interactiveChangeMatrix")

                Log.d(debugLogger, "**")
                Log.d(debugLogger, "it.getScrollX()=${scrollerScheme?.scrollX}  it.getScrollY()=${scrollerScheme?.scrollY}")
                Log.d(debugLogger, "it.scrollREct=${scrollerScheme?.scrollRect}")
                Log.d(debugLogger, "it.contentRect=${scrollerScheme?.contentRect}")
                Log.d(debugLogger, "it.frameRect=${scrollerScheme?.frameRect}")
                Log.d(debugLogger, "<----draw end--")
            }

            tempVacantPath.reset()
            tempVacantPath.set(vacantPath)
            tempVacantPath.transform(tempBaseMatrix)

            tempVacantVipPath.reset()
            tempVacantVipPath.set(vacantVipPath)
            tempVacantVipPath.transform(tempBaseMatrix)

            tempVacantSpecialPath.reset()
            tempVacantSpecialPath.set(vacantSpecialPath)
            tempVacantSpecialPath.transform(tempBaseMatrix)

            tempOccupiedPath.reset()
            tempOccupiedPath.set(occupiedPath)
            tempOccupiedPath.transform(tempBaseMatrix)

            tempSelectedPath.reset()
            tempSelectedPath.set(selectedPath)
            tempSelectedPath.transform(tempBaseMatrix)

            tempInvalidPath.reset()
            tempInvalidPath.set(invalidPath)
            tempInvalidPath.transform(tempBaseMatrix)

            tempNumberPath.reset()
            tempNumberPath.set(numberPath)
            tempNumberPath.transform(tempBaseMatrix)

            tempCrownsPath.reset()
            tempCrownsPath.set(crownsPath)
            tempCrownsPath.transform(tempBaseMatrix)

            tempSpecialPath.reset()
            tempSpecialPath.set(specialPath)
            tempSpecialPath.transform(tempBaseMatrix)

            // Legend labels combine single-line rows with either the reduced or the full front-row
            // labels.
            if (showLegend) {
                tempRowsPath.reset()
                tempRowsPath.set(rowsPath)
                tempRowsPath.addPath(if (maxZoom) frontRowsZoomedPath else frontRowsPath)
                tempRowsPath.transform(tempRowsBaseMatrix)
            }


            canvas.clipPath(fullViewClipPath)

            // Clearing with the background each frame keeps earlier frames from showing through.
            viewCanvas.drawColor(colorBackground)

            // Line widths grow with zoom. Example: stroke 18 px at zoom 2 of 5 gives 7.2 px for
            // crosses and 5.4 px for special outlines.
            val stroke = getMinimizedStroke()

            paintSeatVacantSpecial.strokeWidth = (stroke * 0.75f)

            paintSeatOccupied.strokeWidth = stroke

            // Paths drawn later paint over earlier ones; crowns are drawn only at maximum zoom,
            // special icons always.
            viewCanvas.drawPath(tempOccupiedPath, paintSeatOccupied)
            viewCanvas.drawPath(tempVacantPath, paintSeatVacant)
            viewCanvas.drawPath(tempVacantVipPath, paintSeatVacantVip)

            if (maxZoom) {
                viewCanvas.drawPath(tempCrownsPath, paintCrownsDraw)
            }
            viewCanvas.drawPath(tempVacantSpecialPath, paintSeatVacantSpecial)
            viewCanvas.drawPath(tempSpecialPath, paintSpecialDraw)

            viewCanvas.drawPath(tempSelectedPath, paintSeatSelected)
            viewCanvas.drawPath(tempInvalidPath, paintSeatInvalid)
            viewCanvas.drawPath(tempNumberPath, paintSeatNumbersDraw)

            canvas.drawBitmap(viewBitmap, 0f, 0f, paintBlurLegend)

            if (showLegend) {
                if (maxZoom) {

                    // The strip first gets the part of the scheme lying under the spot where it
                    // will be shown, then the legend color, then a RenderScript blur into
                    // tempBlurBitmap, which is drawn back over it. The allocations are made and
                    // destroyed on every frame.
                    blurCanvas.drawBitmap(viewBitmap, -rowsLegendMargin, -rowsLegendMargin, paintBlurLegend)
                    blurCanvas.drawColor(colorRowsLegendBackground)

                    val tmpIn = Allocation.createFromBitmap(renderScript, blurBitmap)
                    val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)

                    blurScript.setInput(tmpIn)
                    blurScript.forEach(tmpOut)
                    tmpOut.copyTo(tempBlurBitmap)
                    blurCanvas.drawBitmap(tempBlurBitmap, 0f, 0f, paintBlurLegend)

                    tmpIn.destroy()
                    tmpOut.destroy()

                    if (!inTransform) {
                        blurCanvas.drawPath(tempRowsPath, paintSeatNumbersDraw)
                    }

                    canvas.drawBitmap(blurBitmap, rowsLegendMargin, rowsLegendMargin, paintBlurLegend)
                } else {
                    if (!inTransform) {
                        canvas.drawPath(tempRowsPath, paintSeatNumbersDraw)
                    }
                }
            }

            Log.d(debugLogger, " Draw end by ${SystemClock.elapsedRealtimeNanos() -
                    currentTimeNanos} nanos = ${SystemClock.elapsedRealtime() - currentTime} realTime ")
        }
        // Runs after the scheme so edge glows sit on top.
        drawEdgeEffect(canvas)
    }

    private var restoreCount: Int = 0
    /**
     * Draws each edge glow that is not finished, rotated so its top-edge drawing lands on the
     * matching side: 90° and a shift of -width for the right edge, 180° for the bottom, 270° for
     * the left. EdgeEffect.draw returns true while more frames are needed, and that triggers
     * another invalidate.
     */
    private fun drawEdgeEffect(canvas: Canvas?) {
        needUpdate = false

        currentTimeNanosE = SystemClock.elapsedRealtimeNanos()
        currentTimeE = SystemClock.elapsedRealtime()

        if (canvas != null) {
            scrollerScheme?.let { scrollerScheme ->
                if (!scrollerScheme.topEdgeEffect.isFinished) {
                    restoreCount = canvas.save()
                    Log.d(debugLogger, "topEdgeEffect")

                    if (scrollerScheme.topEdgeEffect.draw(canvas)) {
                        needUpdate = true
                    }
                    canvas.restoreToCount(restoreCount)
                }
                if (!scrollerScheme.rightEdgeEffect.isFinished) {
                    restoreCount = canvas.save()
                    Log.d(debugLogger, "rightEdgeEffect")
                    canvas.rotate(90f, 0f, 0f)
                    canvas.translate(0f, -width.toFloat())
                    if (scrollerScheme.rightEdgeEffect.draw(canvas)) {
                        needUpdate = true
                    }
                    canvas.restoreToCount(restoreCount)
                    needUpdate = true
                }
                if (!scrollerScheme.bottomEdgeEffect.isFinished) {
                    restoreCount = canvas.save()
                    Log.d(debugLogger, "bottomEdgeEffect")
                    canvas.rotate(180f, 0f, 0f)
                    canvas.translate(-width.toFloat(), -height.toFloat())
                    if (scrollerScheme.bottomEdgeEffect.draw(canvas)) {
                        needUpdate = true
                    }
                    canvas.restoreToCount(restoreCount)
                }
                if (!scrollerScheme.leftEdgeEffect.isFinished) {
                    restoreCount = canvas.save()
                    Log.d(debugLogger, "leftEdgeEffect")
                    canvas.rotate(270f)
                    canvas.translate(-height.toFloat(), 0f)
                    if (scrollerScheme.leftEdgeEffect.draw(canvas)) {
                        needUpdate = true
                    }
                    canvas.restoreToCount(restoreCount)
                }
                if (needUpdate) {
                    postInvalidateOnAnimation()
                }
            }
        }

        Log.d(debugLogger, " Draw edgeEffect end by ${SystemClock.elapsedRealtimeNanos() -
                currentTimeNanosE} nanos = ${SystemClock.elapsedRealtime() - currentTimeE} realTime ")
    }

    /**
     * While the zoom animation advances, centering and the scroller's content bounds are
     * recomputed for the new zoom, and bitmaps are reallocated on each step. Only when zoom has
     * stopped does the scroller advance its motion.
     */
    override fun computeScroll() {
        Log.d(debugLogger)
        var needInvalidate = false
        if (zoomer.computeZoom()) {
            needInvalidate = true

            computeTranslate()
            Log.d(debugLogger, "width=${(minDataRectF.width() * zoomer.currentZoom + paddingLeft + paddingRight + translateWidth * 2).toInt()}")
            Log.d(debugLogger, "height=${(minDataRectF.height() * zoomer.currentZoom + paddingTop + paddingBottom + translateHeight * 2).toInt()}")

            onChangeDimension(width, height)

        } else {
            scrollerScheme?.computeMotionScroll()
        }
        if (needInvalidate) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
        super.computeScroll()
    }

    /**
     * Adds a rounded rectangle centered on the point with a ratio of at most 1.5:1. Example: 40x10
     * gives half sizes 7.5 and 5, so a 15x10 box. roundness is in pixels but is added in data
     * units, so the drawn corner radius scales with the matrix.
     */
    private fun drawRect(path: Path, xPoint: Float, yPoint: Float, widthRect: Float, heightRect: Float) {
        tempSizeXRect = if (widthRect / 1.5f >= heightRect)
            (heightRect * 1.5f) / 2 else widthRect / 2

        tempSizeYRect = if (heightRect / 1.5f >= widthRect)
            (widthRect * 1.5f) / 2 else heightRect / 2

        drawTempRectF.set(xPoint - tempSizeXRect,
                yPoint - tempSizeYRect,
                xPoint + tempSizeXRect,
                yPoint + tempSizeYRect)

        path.addRoundRect(drawTempRectF, roundness, roundness, Path.Direction.CW)
    }

    /**
     * Adds an X: two diagonals of a square whose half side is half the shorter of the given sizes.
     */
    private fun drawDisable(path: Path, xPoint: Float, yPoint: Float, widthRect: Float, heightRect: Float) {
        tempSizeDisable = if (widthRect <= heightRect) widthRect / 2 else heightRect / 2

        path.moveTo(xPoint - tempSizeDisable, yPoint - tempSizeDisable)
        path.lineTo(xPoint + tempSizeDisable, yPoint + tempSizeDisable)

        path.moveTo(xPoint - tempSizeDisable, yPoint + tempSizeDisable)
        path.lineTo(xPoint + tempSizeDisable, yPoint - tempSizeDisable)
    }

    /**
     * Sums the glyph advances so the text can be centered on x; a baseline at y + textSize/3
     * roughly centers it vertically. The glyph outlines are appended to path.
     */
    private fun drawCrowns(path: Path, value: String, xPoint: Float, yPoint: Float) {
        tempCrownsPath.reset()

        val textWidthArray = FloatArray(value.length)

        paintCrownsTemp.getTextWidths(value, textWidthArray)

        val message = "textWidthArray=${Arrays.toString(textWidthArray)}"

        Log.d(debugLogger, message)

        var textWidth = 0f

        textWidthArray.forEach { w ->
            textWidth += w
        }

        crownWidth = textWidth

        Log.d(debugLogger, "textWidth=${crownWidth}")

        paintCrownsTemp.getTextPath(value,
                0,
                value.length,
                xPoint - textWidth / 2f,
                yPoint + paintCrownsTemp.textSize / 3f,
                tempCrownsPath)

        path.addPath(tempCrownsPath)
    }

    /**
     * Same centering as drawCrowns, using the larger special-icon text size.
     */
    private fun drawSpecials(path: Path, value: String, xPoint: Float, yPoint: Float) {
        tempSpecialPath.reset()

        val textWidthArray = FloatArray(value.length)

        paintSpecialTemp.getTextWidths(value, textWidthArray)

        val message = "textWidthArray=${Arrays.toString(textWidthArray)}"

        Log.d(debugLogger, message)

        var textWidth = 0f

        textWidthArray.forEach { w ->
            textWidth += w
        }

        specialWidth = textWidth

        Log.d(debugLogger, "textWidth=${crownWidth}")

        paintSpecialTemp.getTextPath(value,
                0,
                value.length,
                xPoint - textWidth / 2f,
                yPoint + paintSpecialTemp.textSize / 3f,
                tempSpecialPath)

        path.addPath(tempSpecialPath)
    }

    /**
     * Seat number text for selected seats, centered the same way with the seat-number paint.
     */
    private fun drawNumbers(path: Path, value: String, xPoint: Float, yPoint: Float) {
        tempNumberPreviewPath.reset()
        val textWidthArray = FloatArray(value.length)
        paintSeatNumbersTemp.getTextWidths(value, textWidthArray)

        val message = "textWidthArray=${Arrays.toString(textWidthArray)}"

        Log.d(debugLogger, message)

        var textWidth = 0f

        textWidthArray.forEach { w ->
            textWidth += w
        }

        this.textWidth = textWidth

        Log.d(debugLogger, "textWidth=${textWidth}")

        paintSeatNumbersTemp.getTextPath(value,
                0,
                value.length,
                xPoint - textWidth / 2f,
                yPoint + paintSeatNumbersTemp.textSize / 3f,
                tempNumberPreviewPath)

        path.addPath(tempNumberPreviewPath)
    }

    /**
     * Row label text, measured with the row paint and appended to the given label path.
     */
    private fun drawNumbersRows(path: Path, value: String, xPoint: Float, yPoint: Float) {

        tempNumberPreviewPath.reset()
        val textWidthArray = FloatArray(value.length)
        paintRowNumbersTemp.getTextWidths(value, textWidthArray)

        var textWidth = 0f

        textWidthArray.forEach { w ->
            textWidth += w
        }

        textRowsWidth = textWidth

        paintRowNumbersTemp.getTextPath(value,
                0,
                value.length,
                xPoint - textWidth / 2f,
                yPoint + paintSeatNumbersTemp.textSize / 3f,
                tempNumberPreviewPath)

        path.addPath(tempNumberPreviewPath)
    }

    val isZoomEnable: Boolean get() = zoomer.enable

    /**
     * Delegates to the zoomer; onDraw passes -3 to decide whether to hide row labels.
     */
    fun isInZoom(stateZoomInterfaceDir: Int): Boolean {
        return zoomer.inZoom(stateZoomInterfaceDir)
    }

    /**
     * Maps a double tap into data coordinates, turns it into fractions of the data box clamped to
     * 0..1, and emits it; zoomIn is true only at minimum zoom. Example: box (70, 45, 415, 205) and
     * a tap mapping to (242.5, 125) give 0.5, 0.5. Nothing is emitted without a doubleClicks
     * subscriber.
     */
    fun zoomToCoordinate(x: Float, y: Float) {
        Log.d(debugLogger, "$x $y")

        zoomInverseMatrix.reset()

        interactiveChangeMatrix.invert(zoomInverseMatrix)

        zoomCoordinates = convertClickCoordinat(x,y)
        Log.d(debugLogger, "${zoomCoordinates[0]} ${zoomCoordinates[1]}")

        xPercent = (zoomCoordinates[0] - baseDataRectF.left) / baseDataRectF.width()
        yPercent = (zoomCoordinates[1] - baseDataRectF.top) / baseDataRectF.height()

        if (xPercent > 1) {
            xPercent = 1f
        }
        if (xPercent < 0) xPercent = 0f

        if (yPercent > 1) {
            yPercent = 1f
        }
        if (yPercent < 0) yPercent = 0f

        zoomEmitter?.onNext(ZoomEvent(xPercent, yPercent, zoomer.minZoom == zoomer.currentZoom))
    }

    /**
     * When zooming in, the scroller gets the target fraction before the zoomer starts animating;
     * computeScroll then drives both.
     */
    fun zoomToPercent(zoomEvent: ZoomEvent) {
        if (zoomEvent.zoomIn) {
            scrollerScheme?.setPercent(zoomEvent.x, zoomEvent.y)
        }

        zoomer.zoom(zoomEvent.zoomIn)

        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Reports every seat whose hit rectangle contains the tap, so overlapping rectangles can yield
     * several seats for one tap.
     */
    fun click(x: Float, y: Float) {
        clickCoordinates = convertClickCoordinat(x, y)

        seatMapRect.forEach { entry ->

            val rectF = entry.key

            if (rectF.contains(clickCoordinates[0], clickCoordinates[1])) {
                selectListener?.onSelect(entry.value)
                seatEmitter?.onNext(entry.value)
            }
        }
    }

    /**
     * Inverts the matrix of the last drawn frame and adds the view's own scrollX and scrollY
     * before mapping, so taps match what is on screen. Each call returns a new array.
     */
    private fun convertClickCoordinat(x: Float, y: Float): FloatArray {
        convertToBaseRectMatrix.reset()

        tempBaseMatrix.invert(convertToBaseRectMatrix)

        pts = floatArrayOf(x + scrollX, y + scrollY)

        convertToBaseRectMatrix.mapPoints(pts)

        return pts
    }

    ///////////////RxBinding

    private var seatObservable: Observable<Seat>? = null
    private var seatEmitter: Emitter<Seat>? = null

    /**
     * Created lazily. Observable.create runs its lambda for each subscriber, so the newest
     * subscription replaces seatEmitter. Disposing clears both fields, so the next access builds a
     * new stream.
     */
    val isInteractive get() = interactive
    val selectObservable: Observable<Seat> get() {
        if (!interactive) {
            throw IllegalArgumentException("set 'true' to 'interactive' attribute of SchemeView")
        }

        if (seatObservable == null) {
            seatObservable = Observable.create<Seat> { seatEmitter = it }
                    .doOnDispose {
                        seatEmitter = null
                        seatObservable = null
                    }
        }

        return seatObservable!!
    }

    /**
     * Rebuilds the paths from the current seat states and schedules a redraw.
     */
    private fun notifyUpdates() {
        buildPath()
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Same lazy pattern as selectObservable, but it does not require the interactive attribute.
     */
    fun doubleClicks(): Observable<ZoomEvent> {
        if (zoomObservable == null) {
            zoomObservable = Observable.create<ZoomEvent> { zoomEmitter = it }
                    .doOnDispose {
                        zoomEmitter = null
                        zoomObservable = null
                    }
        }

        return zoomObservable!!
    }

    /**
     * Index 2 of the 3x3 values is the X translation (Matrix.MTRANS_X).
     */
    private fun setTransX(matrix: Matrix, transX: Float) {
        matrix.getValues(rowsMatrixValues)
        rowsMatrixValues[2] = transX
        matrix.setValues(rowsMatrixValues)
    }

    /**
     * Updates the state of each known id and rebuilds; unknown ids are skipped. Only the state
     * strings buildPath handles change how a seat is drawn.
     */
    fun selectSeat(saveSelectedSeats: Collection<SelectedSeats>) {
        saveSelectedSeats.forEach { selectedSeat ->
            seatMapId[selectedSeat.id]?.seatState = selectedSeat.seatState
        }

        notifyUpdates()
    }

    /**
     * The stroke grows linearly from 0 toward its full width, which it reaches at maximum zoom.
     */
    private fun getMinimizedStroke(): Float {
        return stroke * zoomer.currentZoom / zoomer.maxZoom
    }
}
