/*
 * Feeds five people to an in-memory provider and checks that a query filters, sorts and pages them
 * in that order, and that size() counts only the filter's matches.
 */
package com.bellatia.data;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class ListDataProviderTest {

    record Person(String name, int age) {
        public String getName() {
            return name;
        }

        public int getAge() {
            return age;
        }
    }

    @Test
    void filtersSortsAndPages() {
        ListDataProvider<Person> provider = new ListDataProvider<>(new Person("Ann", 30), new Person("Bob", 17),
                new Person("Cid", 45), new Person("Dee", 22), new Person("Eve", 60));
        // The adults sorted by age descending are Eve 60, Cid 45, Ann 30 and Dee 22; with 1 and 2
        // read as offset and limit, the page holds Cid and Ann while the total count stays 4.
        Query query = new Query(1, 2, List.of(SortDescriptor.desc("age")),
                List.of(new FilterDescriptor("age", FilterOperator.GREATER_THAN_OR_EQUALS, 18)));
        DataResult<Person> result = provider.fetch(query);
        assertEquals(4, result.getTotalCount());
        assertEquals(List.of("Cid", "Ann"), result.getItems().stream().map(Person::name).collect(Collectors.toList()));
        // The contains filter is expected to match Eve although the search text is upper case, and
        // a null sort list is accepted.
        assertEquals(1, provider.size(new Query(0, 10, null,
                List.of(new FilterDescriptor("name", FilterOperator.CONTAINS, "EV")))));
    }
}
