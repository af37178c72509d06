/*
 * Holds preview content as composable lambda values that are built once with the object and reused
 * rather than recreated on each call. Four chains share one nesting: a Surface wraps a Filters
 * call, which runs a FiltersScope lambda that builds a Section or SubSection, whose content shows
 * placeholder text. Each lambda calls the ones declared above it by property name. Every callback
 * is a no-op, so the previews keep fixed state.
 */
package com.lorrerio.v2.uicoreandroid.filters

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the filters components.
object ComposableSingletonsFilters {
  /**
   * Renders nothing when invoked.
   */
  val emptyContent: @Composable () -> Unit = {
  }

  val otherEmptyContent: @Composable () -> Unit = {
  }

  val sectionPreviewText: @Composable FiltersScope.() -> Unit = { Text("Content here.") }

  /**
   * The selection state is fixed at AllSelected and its change callback does nothing, so this
   * subsection always shows as fully selected.
   */
  val sectionPreviewSubSection: @Composable FiltersScope.() -> Unit = {
    SubSection(
      name = "Subsection",
      sectionSelectionState = SectionSelectionState.AllSelected,
      onAllSelectionChange = { },
      content = sectionPreviewText
    )
  }

  /**
   * Expanded is fixed to true with a no-op toggle, so the nested subsection and its text are
   * always visible.
   */
  val sectionPreviewSection: @Composable FiltersScope.() -> Unit = {
    Section(headerText = "Section", expanded = true, onExpandToggle = { }, content = sectionPreviewSubSection)
  }

  /**
   * Passes the Section lambda as the FiltersScope content, which gives it the receiver it needs.
   */
  val sectionPreviewFilters: @Composable () -> Unit = {
    Filters(sectionPreviewSection)
  }

  val sectionPreview: @Composable () -> Unit = {
    Surface(content = sectionPreviewFilters)
  }

  val subSectionOffPreviewText: @Composable FiltersScope.() -> Unit = { Text("Content here.") }

  /**
   * Same as the "on" preview except clearable is false. onClear is a no-op in both, so the pair
   * differ only in that flag.
   */
  val subSectionOffPreviewSubSection: @Composable FiltersScope.() -> Unit = {
    SubSection(name = "Subsection", clearable = false, onClear = { }, content = subSectionOffPreviewText)
  }

  val subSectionOffPreviewFilters: @Composable () -> Unit = {
    Filters(subSectionOffPreviewSubSection)
  }

  val subSectionOffPreview: @Composable () -> Unit = {
    Surface(content = subSectionOffPreviewFilters)
  }

  val subSectionOnPreviewText: @Composable FiltersScope.() -> Unit = { Text("Content here.") }

  /**
   * The "on" counterpart of the clearable pair.
   */
  val subSectionOnPreviewSubSection: @Composable FiltersScope.() -> Unit = {
    SubSection(name = "Subsection", clearable = true, onClear = { }, content = subSectionOnPreviewText)
  }

  val subSectionOnPreviewFilters: @Composable () -> Unit = {
    Filters(subSectionOnPreviewSubSection)
  }

  val subSectionOnPreview: @Composable () -> Unit = {
    Surface(content = subSectionOnPreviewFilters)
  }

  val selectableSubSectionPreviewText: @Composable FiltersScope.() -> Unit = { Text("Content here.") }

  /**
   * Same arguments as sectionPreviewSubSection, but shown directly under Filters with no enclosing
   * Section.
   */
  val selectableSubSectionPreviewSubSection: @Composable FiltersScope.() -> Unit = {
    SubSection(
      name = "Subsection",
      sectionSelectionState = SectionSelectionState.AllSelected,
      onAllSelectionChange = { },
      content = selectableSubSectionPreviewText
    )
  }

  val selectableSubSectionPreviewFilters: @Composable () -> Unit = {
    Filters(selectableSubSectionPreviewSubSection)
  }

  /**
   * Surface supplies the Material background behind the previewed filters.
   */
  val selectableSubSectionPreview: @Composable () -> Unit = {
    Surface(content = selectableSubSectionPreviewFilters)
  }
}
