/*
 * Holds one named set of rectangles and settings as mutable fields, with no logic beyond storing
 * and returning values. Each of the prefixes l1, l2, r1, r2, l3, r3, up, down, left, right, a, b,
 * x, y, select, start, rocker, rightrocker and dpad owns a float x, y, width and height. The empty
 * and cancelSkills groups hold the same four values as ints. An instance is filled either by the
 * no-arg constructor followed by setters, or at once by the positional constructor, which
 * overwrites every field including those with declared defaults. Nothing is validated, so keeping
 * the values consistent is up to callers.
 */
package com.talvotec.a8bitdo.model;

/**
 * Does not implement Serializable and does not override equals, hashCode or toString, so two
 * instances holding identical values are unequal under equals and print in the default Object
 * form.
 */
public class EventPoint {

    /**
     * Boxed, so it stays null after the no-arg constructor until setId runs; unboxing it to long
     * before then throws NullPointerException.
     */
    private Long id;
    /**
     * Starts null on the no-arg path, and setName stores null as well, since nothing checks it.
     */
    private String name;
    /**
     * Each group stores x, y, height, width in that order; the hegiht spelling is carried
     * unchanged into the matching constructor parameters and accessors, such as getL2_hegiht.
     */
    private float l2_x,l2_y,l2_hegiht,l2_width;
    private float l1_x,l1_y,l1_hegiht,l1_width;
    private float r2_x,r2_y,r2_hegiht,r2_width;
    private float r1_x,r1_y,r1_hegiht,r1_width;
    /**
     * The up, down, left, right, rocker and rightrocker groups spell the suffix height, so their
     * accessors read getUp_height and similar, unlike the hegiht groups around them.
     */
    private float up_x,up_y,up_height,up_width;
    private float down_x,down_y,down_height,down_width;
    private float left_x,left_y,left_height,left_width;
    private float right_x,right_y,right_height,right_width;
    private float a_x,a_y,a_hegiht,a_width;
    private float b_x,b_y,b_hegiht,b_width;
    private float x_x,x_y,x_hegiht,x_width;
    private float y_x,y_y,y_hegiht,y_width;
    private float select_x,select_y,select_hegiht,select_width;
    private float start_x,start_y,start_hegiht,start_width;
    /**
     * Rocker group; in the positional constructor noboundxy and speekxy come right after its four
     * values.
     */
    private float rocker_x,rocker_y,rocker_height,rocker_width;
    /**
     * Has no initializer, so it is 0 after the no-arg constructor, whereas noboundzxy below starts
     * at 1; code relying on defaults sees different values for the two.
     */
    private int noboundxy;
    /**
     * In the positional constructor this group is followed by noboundzxy and speekzxy, mirroring
     * how noboundxy and speekxy follow the rocker group.
     */
    private float rightrocker_x,rightrocker_y,rightrocker_height,rightrocker_width;
    /**
     * Declared x, y, width, height, the reverse of the height-then-width order used by the other
     * float groups; the positional constructor takes dpad values in this same width-first order.
     */
    private float dpad_x,dpad_y,dpad_width,dpad_height;
    /**
     * This initializer and those for noboundzxy, speekzxy and isdpad only hold on the no-arg path;
     * the positional constructor replaces them with whatever is passed, so passing 0 or false
     * there drops the 9, 1, 9 and true defaults.
     */
    private int speekxy = 9;
    private int noboundzxy = 1;
    private int speekzxy = 9;
    private boolean isdpad = true;
    private float l3_x,l3_y,l3_hegiht,l3_width;
    private float r3_x,r3_y,r3_hegiht,r3_width;

    /**
     * isWindow and isExit are ints rather than booleans, so any int value is stored; nothing here
     * limits them to 0 or 1.
     */
    private int isWindow;
    private int isExit;
    /**
     * Integer rectangle in x, y, width, height order, unlike the float groups; emptyWinth is the
     * spelling used by the field, the constructor parameter and the accessors.
     */
    private int emptyX,emptyY,emptyWinth,emptyHeight;
    /**
     * A separate boolean from the empty rectangle; setting it does not change emptyX, emptyY,
     * emptyWinth or emptyHeight, and they do not change it.
     */
    private boolean isempty;
    /**
     * The explicit false equals the Java default, so the no-arg constructor and a never-called
     * setter give the same result.
     */
    private boolean kingOfGlory = false;

    /**
     * Int rectangle in x, y, width, height order; starting all four at 0 means an unset one is a
     * zero-size rectangle at the origin.
     */
    private int cancelSkills_x = 0,cancelSkills_y = 0,cancelSkills_width = 0,cancelSkills_height = 0;

    /**
     * Leaves every float at 0.0, id and name null, and the other fields at their initializers or
     * Java defaults (for example noboundxy 0, noboundzxy 1); callers then fill it through setters.
     */
    public EventPoint() {

    }

    /**
     * Assigns every field from its parameter, overwriting all declared initializers. Many adjacent
     * parameters share the float or int type, so a swapped pair still compiles and is stored
     * silently. Note that noboundxy precedes speekxy, that dpad, empty and cancelSkills take width
     * before height, and that every other rectangle takes height before width. For example,
     * passing the rocker group and then 1, 9 stores noboundxy 1 and speekxy 9.
     */
    public EventPoint(Long id, String name, float l2_x, float l2_y, float l2_hegiht, float l2_width, float l1_x, float l1_y, float l1_hegiht,
                      float l1_width, float r2_x, float r2_y, float r2_hegiht, float r2_width, float r1_x, float r1_y, float r1_hegiht, float r1_width,
                      float up_x, float up_y, float up_height, float up_width, float down_x, float down_y, float down_height, float down_width,
                      float left_x, float left_y, float left_height, float left_width, float right_x, float right_y, float right_height, float right_width,
                      float a_x, float a_y, float a_hegiht, float a_width, float b_x, float b_y, float b_hegiht, float b_width,
                      float x_x, float x_y, float x_hegiht, float x_width, float y_x, float y_y, float y_hegiht, float y_width,
                      float select_x, float select_y, float select_hegiht, float select_width, float start_x, float start_y,
                      float start_hegiht, float start_width, float rocker_x, float rocker_y, float rocker_height, float rocker_width, int noboundxy,int speekxy,
                      float rightrocker_x, float rightrocker_y, float rightrocker_height, float rightrocker_width, int noboundzxy,int speekzxy,
                      float dpad_x, float dpad_y, float dpad_width, float dpad_height,boolean isdpad, float l3_x, float l3_y, float l3_hegiht, float l3_width,
                      float r3_x, float r3_y, float r3_hegiht, float r3_width, int isWindow, int isExit, int emptyX, int emptyY, int emptyWinth, int emptyHeight,
                      boolean isempty, boolean kingOfGlory, int cancelSkills_x, int cancelSkills_y, int cancelSkills_width, int cancelSkills_height) {
        this.id = id;
        this.name = name;
        this.l2_x = l2_x;
        this.l2_y = l2_y;
        this.l2_hegiht = l2_hegiht;
        this.l2_width = l2_width;
        this.l1_x = l1_x;
        this.l1_y = l1_y;
        this.l1_hegiht = l1_hegiht;
        this.l1_width = l1_width;
        this.r2_x = r2_x;
        this.r2_y = r2_y;
        this.r2_hegiht = r2_hegiht;
        this.r2_width = r2_width;
        this.r1_x = r1_x;
        this.r1_y = r1_y;
        this.r1_hegiht = r1_hegiht;
        this.r1_width = r1_width;
        this.up_x = up_x;
        this.up_y = up_y;
        this.up_height = up_height;
        this.up_width = up_width;
        this.down_x = down_x;
        this.down_y = down_y;
        this.down_height = down_height;
        this.down_width = down_width;
        this.left_x = left_x;
        this.left_y = left_y;
        this.left_height = left_height;
        this.left_width = left_width;
        this.right_x = right_x;
        this.right_y = right_y;
        this.right_height = right_height;
        this.right_width = right_width;
        this.a_x = a_x;
        this.a_y = a_y;
        this.a_hegiht = a_hegiht;
        this.a_width = a_width;
        this.b_x = b_x;
        this.b_y = b_y;
        this.b_hegiht = b_hegiht;
        this.b_width = b_width;
        this.x_x = x_x;
        this.x_y = x_y;
        this.x_hegiht = x_hegiht;
        this.x_width = x_width;
        this.y_x = y_x;
        this.y_y = y_y;
        this.y_hegiht = y_hegiht;
        this.y_width = y_width;
        this.select_x = select_x;
        this.select_y = select_y;
        this.select_hegiht = select_hegiht;
        this.select_width = select_width;
        this.start_x = start_x;
        this.start_y = start_y;
        this.start_hegiht = start_hegiht;
        this.start_width = start_width;
        this.rocker_x = rocker_x;
        this.rocker_y = rocker_y;
        this.rocker_height = rocker_height;
        this.rocker_width = rocker_width;
        // Written before noboundxy although the parameter list has noboundxy first; the order does
        // not matter because each line writes its own field.
        this.speekxy = speekxy;
        this.noboundxy = noboundxy;
        this.rightrocker_x = rightrocker_x;
        this.rightrocker_y = rightrocker_y;
        this.rightrocker_height = rightrocker_height;
        this.rightrocker_width = rightrocker_width;
        this.noboundzxy = noboundzxy;
        this.speekzxy = speekzxy;
        this.dpad_x = dpad_x;
        this.dpad_y = dpad_y;
        this.dpad_width = dpad_width;
        this.dpad_height = dpad_height;
        // isdpad comes from the parameter here, so callers of this constructor must pass true
        // explicitly to get the value the no-arg path starts with.
        this.isdpad = isdpad;
        this.l3_x = l3_x;
        this.l3_y = l3_y;
        this.l3_hegiht = l3_hegiht;
        this.l3_width = l3_width;
        this.r3_x = r3_x;
        this.r3_y = r3_y;
        this.r3_hegiht = r3_hegiht;
        this.r3_width = r3_width;
        this.isWindow = isWindow;
        this.isExit = isExit;
        this.emptyX = emptyX;
        this.emptyY = emptyY;
        this.emptyWinth = emptyWinth;
        this.emptyHeight = emptyHeight;
        this.isempty = isempty;
        this.kingOfGlory = kingOfGlory;
        this.cancelSkills_x = cancelSkills_x;
        this.cancelSkills_y = cancelSkills_y;
        this.cancelSkills_width = cancelSkills_width;
        this.cancelSkills_height = cancelSkills_height;
    }

    /**
     * The accessors below map one-to-one onto fields with no checks or conversion: a setter stores
     * negative, zero or NaN sizes as given and the getter returns them unchanged.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accessor names copy the field spelling, so the L2 height is reached through getL2_hegiht and
     * setL2_hegiht; the same holds for L1, R2 and R1 below.
     */
    public float getL2_x() {
        return l2_x;
    }

    public void setL2_x(float l2_x) {
        this.l2_x = l2_x;
    }

    public float getL2_y() {
        return l2_y;
    }

    public void setL2_y(float l2_y) {
        this.l2_y = l2_y;
    }

    public float getL2_hegiht() {
        return l2_hegiht;
    }

    public void setL2_hegiht(float l2_hegiht) {
        this.l2_hegiht = l2_hegiht;
    }

    public float getL2_width() {
        return l2_width;
    }

    public void setL2_width(float l2_width) {
        this.l2_width = l2_width;
    }

    public float getL1_x() {
        return l1_x;
    }

    public void setL1_x(float l1_x) {
        this.l1_x = l1_x;
    }

    public float getL1_y() {
        return l1_y;
    }

    public void setL1_y(float l1_y) {
        this.l1_y = l1_y;
    }

    public float getL1_hegiht() {
        return l1_hegiht;
    }

    public void setL1_hegiht(float l1_hegiht) {
        this.l1_hegiht = l1_hegiht;
    }

    public float getL1_width() {
        return l1_width;
    }

    public void setL1_width(float l1_width) {
        this.l1_width = l1_width;
    }

    public float getR2_x() {
        return r2_x;
    }

    public void setR2_x(float r2_x) {
        this.r2_x = r2_x;
    }

    public float getR2_y() {
        return r2_y;
    }

    public void setR2_y(float r2_y) {
        this.r2_y = r2_y;
    }

    public float getR2_hegiht() {
        return r2_hegiht;
    }

    public void setR2_hegiht(float r2_hegiht) {
        this.r2_hegiht = r2_hegiht;
    }

    public float getR2_width() {
        return r2_width;
    }

    public void setR2_width(float r2_width) {
        this.r2_width = r2_width;
    }

    public float getR1_x() {
        return r1_x;
    }

    public void setR1_x(float r1_x) {
        this.r1_x = r1_x;
    }

    public float getR1_y() {
        return r1_y;
    }

    public void setR1_y(float r1_y) {
        this.r1_y = r1_y;
    }

    public float getR1_hegiht() {
        return r1_hegiht;
    }

    public void setR1_hegiht(float r1_hegiht) {
        this.r1_hegiht = r1_hegiht;
    }

    public float getR1_width() {
        return r1_width;
    }

    public void setR1_width(float r1_width) {
        this.r1_width = r1_width;
    }

    /**
     * Up, down, left and right accessors switch to the height spelling, as in getUp_height,
     * matching their fields.
     */
    public float getUp_x() {
        return up_x;
    }

    public void setUp_x(float up_x) {
        this.up_x = up_x;
    }

    public float getUp_y() {
        return up_y;
    }

    public void setUp_y(float up_y) {
        this.up_y = up_y;
    }

    public float getUp_height() {
        return up_height;
    }

    public void setUp_height(float up_height) {
        this.up_height = up_height;
    }

    public float getUp_width() {
        return up_width;
    }

    public void setUp_width(float up_width) {
        this.up_width = up_width;
    }

    public float getDown_x() {
        return down_x;
    }

    public void setDown_x(float down_x) {
        this.down_x = down_x;
    }

    public float getDown_y() {
        return down_y;
    }

    public void setDown_y(float down_y) {
        this.down_y = down_y;
    }

    public float getDown_height() {
        return down_height;
    }

    public void setDown_height(float down_height) {
        this.down_height = down_height;
    }

    public float getDown_width() {
        return down_width;
    }

    public void setDown_width(float down_width) {
        this.down_width = down_width;
    }

    public float getLeft_x() {
        return left_x;
    }

    public void setLeft_x(float left_x) {
        this.left_x = left_x;
    }

    public float getLeft_y() {
        return left_y;
    }

    public void setLeft_y(float left_y) {
        this.left_y = left_y;
    }

    public float getLeft_height() {
        return left_height;
    }

    public void setLeft_height(float left_height) {
        this.left_height = left_height;
    }

    public float getLeft_width() {
        return left_width;
    }

    public void setLeft_width(float left_width) {
        this.left_width = left_width;
    }

    public float getRight_x() {
        return right_x;
    }

    public void setRight_x(float right_x) {
        this.right_x = right_x;
    }

    public float getRight_y() {
        return right_y;
    }

    public void setRight_y(float right_y) {
        this.right_y = right_y;
    }

    public float getRight_height() {
        return right_height;
    }

    public void setRight_height(float right_height) {
        this.right_height = right_height;
    }

    public float getRight_width() {
        return right_width;
    }

    public void setRight_width(float right_width) {
        this.right_width = right_width;
    }

    /**
     * The a, b, x and y groups use hegiht again; getX_x returns the x coordinate of the x group
     * and getY_y the y coordinate of the y group.
     */
    public float getA_x() {
        return a_x;
    }

    public void setA_x(float a_x) {
        this.a_x = a_x;
    }

    public float getA_y() {
        return a_y;
    }

    public void setA_y(float a_y) {
        this.a_y = a_y;
    }

    public float getA_hegiht() {
        return a_hegiht;
    }

    public void setA_hegiht(float a_hegiht) {
        this.a_hegiht = a_hegiht;
    }

    public float getA_width() {
        return a_width;
    }

    public void setA_width(float a_width) {
        this.a_width = a_width;
    }

    public float getB_x() {
        return b_x;
    }

    public void setB_x(float b_x) {
        this.b_x = b_x;
    }

    public float getB_y() {
        return b_y;
    }

    public void setB_y(float b_y) {
        this.b_y = b_y;
    }

    public float getB_hegiht() {
        return b_hegiht;
    }

    public void setB_hegiht(float b_hegiht) {
        this.b_hegiht = b_hegiht;
    }

    public float getB_width() {
        return b_width;
    }

    public void setB_width(float b_width) {
        this.b_width = b_width;
    }

    public float getX_x() {
        return x_x;
    }

    public void setX_x(float x_x) {
        this.x_x = x_x;
    }

    public float getX_y() {
        return x_y;
    }

    public void setX_y(float x_y) {
        this.x_y = x_y;
    }

    public float getX_hegiht() {
        return x_hegiht;
    }

    public void setX_hegiht(float x_hegiht) {
        this.x_hegiht = x_hegiht;
    }

    public float getX_width() {
        return x_width;
    }

    public void setX_width(float x_width) {
        this.x_width = x_width;
    }

    public float getY_x() {
        return y_x;
    }

    public void setY_x(float y_x) {
        this.y_x = y_x;
    }

    public float getY_y() {
        return y_y;
    }

    public void setY_y(float y_y) {
        this.y_y = y_y;
    }

    public float getY_hegiht() {
        return y_hegiht;
    }

    public void setY_hegiht(float y_hegiht) {
        this.y_hegiht = y_hegiht;
    }

    public float getY_width() {
        return y_width;
    }

    public void setY_width(float y_width) {
        this.y_width = y_width;
    }

    /**
     * Select and start also use the hegiht spelling, with the usual x, y, height, width field
     * order.
     */
    public float getSelect_x() {
        return select_x;
    }

    public void setSelect_x(float select_x) {
        this.select_x = select_x;
    }

    public float getSelect_y() {
        return select_y;
    }

    public void setSelect_y(float select_y) {
        this.select_y = select_y;
    }

    public float getSelect_hegiht() {
        return select_hegiht;
    }

    public void setSelect_hegiht(float select_hegiht) {
        this.select_hegiht = select_hegiht;
    }

    public float getSelect_width() {
        return select_width;
    }

    public void setSelect_width(float select_width) {
        this.select_width = select_width;
    }

    public float getStart_x() {
        return start_x;
    }

    public void setStart_x(float start_x) {
        this.start_x = start_x;
    }

    public float getStart_y() {
        return start_y;
    }

    public void setStart_y(float start_y) {
        this.start_y = start_y;
    }

    public float getStart_hegiht() {
        return start_hegiht;
    }

    public void setStart_hegiht(float start_hegiht) {
        this.start_hegiht = start_hegiht;
    }

    public float getStart_width() {
        return start_width;
    }

    public void setStart_width(float start_width) {
        this.start_width = start_width;
    }

    /**
     * Rocker and rightrocker accessors sit together here and use height; their related int
     * settings noboundxy, speekxy, noboundzxy and speekzxy have accessors further down.
     */
    public float getRocker_x() {
        return rocker_x;
    }

    public void setRocker_x(float rocker_x) {
        this.rocker_x = rocker_x;
    }

    public float getRocker_y() {
        return rocker_y;
    }

    public void setRocker_y(float rocker_y) {
        this.rocker_y = rocker_y;
    }

    public float getRocker_height() {
        return rocker_height;
    }

    public void setRocker_height(float rocker_height) {
        this.rocker_height = rocker_height;
    }

    public float getRocker_width() {
        return rocker_width;
    }

    public void setRocker_width(float rocker_width) {
        this.rocker_width = rocker_width;
    }

    public float getRightrocker_x() {
        return rightrocker_x;
    }

    public void setRightrocker_x(float rightrocker_x) {
        this.rightrocker_x = rightrocker_x;
    }

    public float getRightrocker_y() {
        return rightrocker_y;
    }

    public void setRightrocker_y(float rightrocker_y) {
        this.rightrocker_y = rightrocker_y;
    }

    public float getRightrocker_height() {
        return rightrocker_height;
    }

    public void setRightrocker_height(float rightrocker_height) {
        this.rightrocker_height = rightrocker_height;
    }

    public float getRightrocker_width() {
        return rightrocker_width;
    }

    public void setRightrocker_width(float rightrocker_width) {
        this.rightrocker_width = rightrocker_width;
    }

    /**
     * Both are returned as int, so callers compare against numbers instead of testing a boolean.
     */
    public int getIsWindow() {
        return isWindow;
    }

    public void setIsWindow(int isWindow) {
        this.isWindow = isWindow;
    }

    public int getIsExit() {
        return isExit;
    }

    public void setIsExit(int isExit) {
        this.isExit = isExit;
    }

    /**
     * Int accessors for the empty rectangle, taking width then height like the field declarations;
     * getEmptyWinth is the width accessor.
     */
    public int getEmptyX() {
        return emptyX;
    }

    public void setEmptyX(int emptyX) {
        this.emptyX = emptyX;
    }

    public int getEmptyY() {
        return emptyY;
    }

    public void setEmptyY(int emptyY) {
        this.emptyY = emptyY;
    }

    public int getEmptyWinth() {
        return emptyWinth;
    }

    public void setEmptyWinth(int emptyWinth) {
        this.emptyWinth = emptyWinth;
    }

    public int getEmptyHeight() {
        return emptyHeight;
    }

    public void setEmptyHeight(int emptyHeight) {
        this.emptyHeight = emptyHeight;
    }

    /**
     * Boolean accessors in this class use the get prefix, as in getIsempty, getKingOfGlory and
     * getIsdpad, rather than is.
     */
    public boolean getIsempty() {
        return isempty;
    }

    public void setIsempty(boolean isempty) {
        this.isempty = isempty;
    }

    /**
     * Dpad accessors follow the field's width-before-height order rather than the
     * height-before-width order of the other float groups.
     */
    public float getDpad_x() {
        return dpad_x;
    }

    public void setDpad_x(float dpad_x) {
        this.dpad_x = dpad_x;
    }

    public float getDpad_y() {
        return dpad_y;
    }

    public void setDpad_y(float dpad_y) {
        this.dpad_y = dpad_y;
    }

    public float getDpad_width() {
        return dpad_width;
    }

    public void setDpad_width(float dpad_width) {
        this.dpad_width = dpad_width;
    }

    public float getDpad_height() {
        return dpad_height;
    }

    public void setDpad_height(float dpad_height) {
        this.dpad_height = dpad_height;
    }

    /**
     * L3 and R3 use the hegiht spelling, like L1 and L2.
     */
    public float getL3_x() {
        return l3_x;
    }

    public void setL3_x(float l3_x) {
        this.l3_x = l3_x;
    }

    public float getL3_y() {
        return l3_y;
    }

    public void setL3_y(float l3_y) {
        this.l3_y = l3_y;
    }

    public float getL3_hegiht() {
        return l3_hegiht;
    }

    public void setL3_hegiht(float l3_hegiht) {
        this.l3_hegiht = l3_hegiht;
    }

    public float getL3_width() {
        return l3_width;
    }

    public void setL3_width(float l3_width) {
        this.l3_width = l3_width;
    }

    public float getR3_x() {
        return r3_x;
    }

    public void setR3_x(float r3_x) {
        this.r3_x = r3_x;
    }

    public float getR3_y() {
        return r3_y;
    }

    public void setR3_y(float r3_y) {
        this.r3_y = r3_y;
    }

    public float getR3_hegiht() {
        return r3_hegiht;
    }

    public void setR3_hegiht(float r3_hegiht) {
        this.r3_hegiht = r3_hegiht;
    }

    public float getR3_width() {
        return r3_width;
    }

    public void setR3_width(float r3_width) {
        this.r3_width = r3_width;
    }

    /**
     * The four int settings are independent fields: changing noboundxy or speekxy leaves
     * noboundzxy and speekzxy untouched, and no range is enforced on any of them.
     */
    public int getNoboundxy() {
        return noboundxy;
    }

    public void setNoboundxy(int noboundxy) {
        this.noboundxy = noboundxy;
    }

    public int getNoboundzxy() {
        return noboundzxy;
    }

    public void setNoboundzxy(int noboundzxy) {
        this.noboundzxy = noboundzxy;
    }

    public int getSpeekxy() {
        return speekxy;
    }

    public void setSpeekxy(int speekxy) {
        this.speekxy = speekxy;
    }

    public int getSpeekzxy() {
        return speekzxy;
    }

    public void setSpeekzxy(int speekzxy) {
        this.speekzxy = speekzxy;
    }

    /**
     * Returns false after the no-arg constructor until setKingOfGlory(true) is called.
     */
    public boolean getKingOfGlory() {
        return kingOfGlory;
    }

    public void setKingOfGlory(boolean kingOfGlory) {
        this.kingOfGlory = kingOfGlory;
    }

    /**
     * Ints like the empty group; a float coordinate from another group must be cast to int before
     * calling these setters, which drops its fractional part, so 12.7f becomes 12.
     */
    public int getCancelSkills_x() {
        return cancelSkills_x;
    }

    public void setCancelSkills_x(int cancelSkills_x) {
        this.cancelSkills_x = cancelSkills_x;
    }

    public int getCancelSkills_y() {
        return cancelSkills_y;
    }

    public void setCancelSkills_y(int cancelSkills_y) {
        this.cancelSkills_y = cancelSkills_y;
    }

    public int getCancelSkills_width() {
        return cancelSkills_width;
    }

    public void setCancelSkills_width(int cancelSkills_width) {
        this.cancelSkills_width = cancelSkills_width;
    }

    public int getCancelSkills_height() {
        return cancelSkills_height;
    }

    public void setCancelSkills_height(int cancelSkills_height) {
        this.cancelSkills_height = cancelSkills_height;
    }

    /**
     * Returns true after the no-arg constructor because of the field initializer, until
     * setIsdpad(false) is called; after the positional constructor it returns whatever was passed.
     */
    public boolean getIsdpad() {
        return isdpad;
    }

    public void setIsdpad(boolean isdpad) {
        this.isdpad = isdpad;
    }
}
