/*
 * Pairs a list row's type with the object it shows and optional extras, and builds lists of such
 * rows in one call for a RecyclerView adapter to render. ItemType gives each row type a fixed
 * integer, which an adapter can return as its view type and map back with matches. The generate
 * helpers copy the shared options into a fresh list for each row, so changing one row's options
 * does not touch the others.
 */
package com.britelix.studyusa.utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row of a RecyclerView list: its type, the object it shows and optional extra objects
 * (usually the listener or screen that receives its events).
 */
public class CommonRecyclerItem {

    /**
     * The row types. Each id is used as the adapter's view type, so ids are distinct.
     */
    public enum ItemType {
        ACK(1),
        ACK_CARD(2),
        APPLICATION_STATUS(3),
        APP_SHOW_STATUS(4),
        APP_STATUS(5),
        APP_STATUS_LOG(6),
        CANCELAPP(7),
        CO_BOOK_TO_CARRY(8),
        COLLEGELIST_BOTTOM_PADDING(9),
        COLLEGELIST_COLLEGE_TOP(10),
        COLLEGELIST_CONTENT_HOLDER(11),
        COLLEGELIST_COURSE(12),
        COLLEGEREVIEW_ADD_MORE(13),
        COLLEGEREVIEW_COLLEGE(14),
        COLLEGE_DETAILS_CARD(15),
        COMMON_CARD_TITLE(16),
        COMMON_SECTION_HEADER(17),
        COMMON_TITLE(18),
        COURIER_ADDRESS(19),
        COURSE_PAGE_IMG_SLICE(20),
        COURSE_PAGE_IMG_SLICE_STATIC(21),
        CS_COLLEGE(22),
        CS_COLLEGEPAGE_COURSE(23),
        CS_COLLEGEPAGE_GALLARY_PREVIEW(24),
        CS_COLLEGE_LIST_HEADER(25),
        CS_COURSE(26),
        CS_CUSTOM_PROPERTY(27),
        CS_FILTER_CITY(28),
        CS_FILTER_CITY_SECTION_NAME(29),
        CS_FILTER_INPUT(30),
        CS_FILTER_MENU_CITIES(31),
        CS_FILTER_MENU_ITEM(32),
        CS_FILTER_MENU_STATE(33),
        CS_FILTER_STATE(34),
        CS_SECTION_HEADER(35),
        CS_SINGLE_CHECK_BOX(36),
        CS_SORT_OPTION(37),
        CS_THUMB_MINI_IMAGE(38),
        CU_CENTER(39),
        CU_CITY_NAME(40),
        CU_COMPANYINFO(41),
        CU_STATIC(42),
        EEC_DOCUMENT(43),
        EEC_ORDERS(44),
        FAILED_CRITARIA(45),
        FNL_REVIEW_COLLEGE(46),
        FNL_REVIEW_COURSE(47),
        FNL_REVIEW_DOC(48),
        FNL_REVIEW_DOCUMENT_CARD(49),
        FNL_REVIEW_HEADER(50),
        FNL_REVIEW_SEMESTER_CARD(51),
        FULL_DIVIDER(52),
        HOME_STATIC(53),
        IMAGE_GALLERY_MINIMAP_THUMB(54),
        JUMBO_HEADER(55),
        LOADING(56),
        MYAPPTEXT(57),
        NOTIFIACTION(58),
        PREVIEW_THUMB(59),
        PRODUCT_INFO(60),
        PTE_SCORE_TYPE(61),
        REUPLOAD(62),
        SA_CATEGORY(63),
        SA_SUB_CATEGORY(64),
        SCORE_SECTION_INPUT(65),
        SCORE_VALUE(66),
        SC_CATEGORY(67),
        SC_COURSE_PRIORITY(68),
        SC_COURSE_SELECTION(69),
        SC_DOCUMENT_FILE(70),
        SC_DOCUMENT_SECTION(71),
        SC_DOCUMENT_TYPE(72),
        SC_FULL_SCREEN_CATEGORY(73),
        SC_RESUME(74),
        SC_REVIEW_COLLEGE(75),
        SC_REVIEW_COLLEGE_NO_COURSE(76),
        SC_REVIEW_COURSE(77),
        SC_ROOT_CATEGORY(78),
        SC_SCORE_TYPE(79),
        SC_SEMESTER(80),
        STEPS_SELECTION(81),
        SV_PLAYLIST(82),
        SV_VIDEO_ITEM(83);

        private final int id;

        ItemType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Compares with the stored id, not the ordinal, so reordering the constants keeps each
         * type's view type as long as its id stays the same.
         */
        public boolean matches(int id) {
            return this.id == id;
        }
    }

    private ItemType itemType;
    private Object item;
    /**
     * Null for items made by the two-argument constructor; otherwise a list of the varargs, empty
     * when none were passed.
     */
    private List<Object> options;

    /**
     * An item without options; getOptions() returns null for it.
     */
    public CommonRecyclerItem(ItemType itemType, Object item) {
        this.itemType = itemType;
        this.item = item;
    }

    /**
     * A call such as new CommonRecyclerItem(type, item) picks the two-argument constructor
     * instead, because Java prefers a non-varargs match, so options stays null there; passing any
     * option, or building through generate, gives a list.
     */
    public CommonRecyclerItem(ItemType itemType, Object item, Object... options) {
        this.itemType = itemType;
        this.item = item;
        this.options = new ArrayList<>(Arrays.asList(options));
    }

    /**
     * One item of the given type per list entry, each with the same options. A list not loaded yet
     * (null) gives none.
     */
    public static List<CommonRecyclerItem> generate(ItemType itemType, List<?> items, Object... options) {
        List<CommonRecyclerItem> commonRecyclerItems = new ArrayList<>();
        // Each row keeps the entry itself, not a copy, so later changes to an entry show in its
        // row.
        for (Object item : items == null ? new ArrayList<>() : items) {
            commonRecyclerItems.add(new CommonRecyclerItem(itemType, item, options));
        }
        return commonRecyclerItems;
    }

    /**
     * A list holding a single item of the given type.
     */
    public static List<CommonRecyclerItem> generate(ItemType itemType, Object item, Object... options) {
        List<CommonRecyclerItem> commonRecyclerItems = new ArrayList<>();
        commonRecyclerItems.add(new CommonRecyclerItem(itemType, item, options));
        return commonRecyclerItems;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public Object getItem() {
        return item;
    }

    /**
     * Swaps the shown object while the row keeps its type and options.
     */
    public void setItem(Object item) {
        this.item = item;
    }

    /**
     * Returns the list itself, so changes made by the caller change the row's options.
     */
    public List<Object> getOptions() {
        return options;
    }
}
