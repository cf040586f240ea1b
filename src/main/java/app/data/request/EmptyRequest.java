/*
 * Concrete BaseEmptyRequest with no fields, so its instances carry no data.
 */
package app.data.request;

public final class EmptyRequest extends BaseEmptyRequest {
}
