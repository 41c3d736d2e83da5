/*
 * Callback receiving a newly chosen date range as start and end strings.
 */
package adria.com.standardv3.statement.filter;

public interface StatementDateListner {


    void onChangeDateFilter(String dateDebut, String dateFin);
}
