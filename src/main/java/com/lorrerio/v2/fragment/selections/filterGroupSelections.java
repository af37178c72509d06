/*
 * Builds, once at class load, a tree of Apollo CompiledSelection lists that describes which fields
 * a filter-group response carries, and exposes its root through getSelectionsfilterGroups. The
 * root list requests the fields common to all groups plus one type-conditioned fragment per group
 * kind (slider, histogram, multi-select, text). Those fragments reuse the smaller lists declared
 * above them, which in turn nest option and description lists. Description entries take their
 * fields from the text, icon and image description-element selection classes. Every list is a
 * static final field, so all callers share the same instances.
 */
package com.lorrerio.v2.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.lorrerio.v2.type.FilterDescriptionElement;
import com.lorrerio.v2.type.FilterOption;
import com.lorrerio.v2.type.GraphQLBoolean;
import com.lorrerio.v2.type.GraphQLFloat;
import com.lorrerio.v2.type.GraphQLInt;
import com.lorrerio.v2.type.GraphQLString;
import com.lorrerio.v2.type.HistogramFilterBar;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class filterGroupSelections {

    public static final filterGroupSelections INSTANCE = new filterGroupSelections();

    /**
     * Fields for the SliderFilterGroup fragment: step, min and max as GraphQL Float, plus a String
     * unit.
     */
    private static final List<CompiledSelection> sliderFilterGroupSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("step", CompiledGraphQL.b(GraphQLFloat.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("unit", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("min", CompiledGraphQL.b(GraphQLFloat.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("max", CompiledGraphQL.b(GraphQLFloat.Companion.a())).c()
    );

    /**
     * Per-bar fields for a histogram chart; chartData below uses this list, so it must be declared
     * first, because Java rejects a static initializer that reads a later field by its simple
     * name.
     */
    private static final List<CompiledSelection> histogramBucketSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("id", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("count", CompiledGraphQL.b(GraphQLInt.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("type", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("min", CompiledGraphQL.b(GraphQLInt.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("max", CompiledGraphQL.b(GraphQLInt.Companion.a())).c()
    );

    /**
     * Fields for HistogramFilterGroup: two price label Strings and chartData, whose element type
     * is HistogramFilterBar and whose sub-fields come from histogramBucketSelections.
     */
    private static final List<CompiledSelection> histogramFilterGroupSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("minPriceDisplayName", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("maxPriceDisplayName", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder(
                    "chartData",
                    CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(HistogramFilterBar.Companion.a())))
            )
                    .e(histogramBucketSelections)
                    .c()
    );

    /**
     * Sub-selection for a multi-select group's description; __typename gives the concrete element
     * type, and that type decides which of the three type-conditioned fragments below applies.
     */
    private static final List<CompiledSelection> filterDescriptionSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),

            (CompiledSelection) new CompiledFragment.Builder(
                    "TextFilterDescriptionElement",
                    CollectionsKt.e("TextFilterDescriptionElement")
            )
                    .b(textFilterDescriptionElementSelections.INSTANCE.getSelections())
                    .a(),

            (CompiledSelection) new CompiledFragment.Builder(
                    "IconFilterDescriptionElement",
                    CollectionsKt.e("IconFilterDescriptionElement")
            )
                    .b(iconFilterDescriptionElementSelections.INSTANCE.getSelections())
                    .a(),

            (CompiledSelection) new CompiledFragment.Builder(
                    "ImageFilterDescriptionElement",
                    CollectionsKt.e("ImageFilterDescriptionElement")
            )
                    .b(imageFilterDescriptionElementSelections.INSTANCE.getSelections())
                    .a()
    );

    /**
     * Sub-selection for a text filter option's description field, using the same
     * __typename-plus-three-fragments layout as filterDescriptionSelections.
     */
    private static final List<CompiledSelection> filterDescriptionFragmentSelections = CollectionsKt.o(

            (CompiledSelection) new CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),

            (CompiledSelection) new CompiledFragment.Builder(
                    "TextFilterDescriptionElement",
                    CollectionsKt.e("TextFilterDescriptionElement")
            )
                    .b(textFilterDescriptionElementSelections.INSTANCE.getSelections())
                    .a(),

            (CompiledSelection) new CompiledFragment.Builder(
                    "IconFilterDescriptionElement",
                    CollectionsKt.e("IconFilterDescriptionElement")
            )
                    .b(iconFilterDescriptionElementSelections.INSTANCE.getSelections())
                    .a(),

            (CompiledSelection) new CompiledFragment.Builder(
                    "ImageFilterDescriptionElement",
                    CollectionsKt.e("ImageFilterDescriptionElement")
            )
                    .b(imageFilterDescriptionElementSelections.INSTANCE.getSelections())
                    .a()
    );

    /**
     * Fields for a TextFilterOption: displayName, and a description whose elements are
     * FilterDescriptionElement objects described by filterDescriptionFragmentSelections.
     */
    private static final List<CompiledSelection> textFilterOptionSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("displayName", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder(
                    "description",
                    CompiledGraphQL.a(CompiledGraphQL.a(CompiledGraphQL.b(FilterDescriptionElement.Companion.a())))
            )
                    .e(filterDescriptionFragmentSelections)
                    .c()
    );

    /**
     * Fields for a StarFilterOption: maxStars and selectedStars as GraphQL Int, plus a String
     * type.
     */
    private static final List<CompiledSelection> starFilterOptionSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("maxStars", CompiledGraphQL.b(GraphQLInt.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("selectedStars", CompiledGraphQL.b(GraphQLInt.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("maxStars", CompiledGraphQL.b(GraphQLInt.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("type", CompiledGraphQL.b(GraphQLString.Companion.a())).c()
    );

    /**
     * Fields for an ImageFilterOption: type and image, both Strings.
     */
    private static final List<CompiledSelection> imageFilterOptionSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("type", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("image", CompiledGraphQL.b(GraphQLString.Companion.a())).c()
    );

    /**
     * The shared option fields (id, count, type) come first, and the three fragments then add
     * kind-specific fields chosen by the option's __typename; for example, an option whose
     * __typename is StarFilterOption also gets maxStars and selectedStars.
     */
    private static final List<CompiledSelection> filterOptionSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("id", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("count", CompiledGraphQL.b(GraphQLInt.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("type", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledFragment.Builder("TextFilterOption", CollectionsKt.e("TextFilterOption")).b(textFilterOptionSelections).a(),
            (CompiledSelection) new CompiledFragment.Builder("StarFilterOption", CollectionsKt.e("StarFilterOption")).b(starFilterOptionSelections).a(),
            (CompiledSelection) new CompiledFragment.Builder("ImageFilterOption", CollectionsKt.e("ImageFilterOption")).b(imageFilterOptionSelections).a()
    );

    /**
     * Fields for MultiSelectFilterGroup: a description built from filterDescriptionSelections, and
     * options whose elements are FilterOption objects described by filterOptionSelections.
     */
    private static final List<CompiledSelection> multiSelectFilterGroupSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder(
                    "description",
                    CompiledGraphQL.a(CompiledGraphQL.a(CompiledGraphQL.b(FilterDescriptionElement.Companion.a())))
            )
                    .e(filterDescriptionSelections)
                    .c(),
            (CompiledSelection) new CompiledField.Builder("options", CompiledGraphQL.a(CompiledGraphQL.b(FilterOption.Companion.a()))).e(filterOptionSelections).c()
    );

    /**
     * TextFilterGroup adds only a String type field.
     */
    private static final List<CompiledSelection> textFilterGroupSelections = CollectionsKt.e(
            (CompiledSelection) new CompiledField.Builder("type", CompiledGraphQL.b(GraphQLString.Companion.a())).c()
    );

    /**
     * Root selection: the fields every filter group carries, then one fragment per group kind; it
     * must stay after the four group lists it reads during static initialization.
     */
    private static final List<CompiledSelection> filterGroupSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("displayName", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("groupName", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("groupingKey", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("expandFilters", CompiledGraphQL.b(GraphQLBoolean.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("type", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledFragment.Builder("SliderFilterGroup", CollectionsKt.e("SliderFilterGroup")).b(sliderFilterGroupSelections).a(),
            (CompiledSelection) new CompiledFragment.Builder("HistogramFilterGroup", CollectionsKt.e("HistogramFilterGroup")).b(histogramFilterGroupSelections).a(),
            (CompiledSelection) new CompiledFragment.Builder("MultiSelectFilterGroup", CollectionsKt.e("MultiSelectFilterGroup")).b(multiSelectFilterGroupSelections).a(),
            (CompiledSelection) new CompiledFragment.Builder("TextFilterGroup", CollectionsKt.e("TextFilterGroup")).b(textFilterGroupSelections).a()
    );

    private filterGroupSelections() {
    }

    /**
     * Returns the root list held in the static field without copying it, so every call yields the
     * same instance.
     */
    public final List<CompiledSelection> getSelectionsfilterGroups() {
        return filterGroupSelections;
    }
}
