package unnamed

/** The no-data view a list's ViewStub inflates (a NoDataView with id noDataView): LayoutNotFoundBinding's layout. */
typealias LayoutNoDataStubBinding = LayoutNotFoundBinding
