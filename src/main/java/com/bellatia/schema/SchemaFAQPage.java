/*
 * Builds an FAQPage. Its questions, kept in the order added, become Question objects that each
 * nest an Answer, all placed under mainEntity in toJsonValue.
 */
package com.bellatia.schema;

import com.bellatia.json.JsonArray;
import com.bellatia.json.JsonObject;
import com.bellatia.json.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema.org FAQPage type for FAQ sections.
 *
 * @see <a href="https://schema.org/FAQPage">https://schema.org/FAQPage</a>
 */
public class SchemaFAQPage extends SchemaType {

    private final List<FAQItem> questions = new ArrayList<>();

    public SchemaFAQPage() {
        super("FAQPage");
    }

    /**
     * Adds a question and answer to the FAQ page.
     *
     * @param question The question text
     * @param answer The answer text
     * @return this for chaining
     */
    public SchemaFAQPage addQuestion(String question, String answer) {
        // Repeated questions are kept as separate entries; nothing checks for duplicates.
        questions.add(new FAQItem(question, answer));
        return this;
    }

    @Override
    public JsonValue toJsonValue() {
        JsonObject json = createBaseJson();

        // A page with no questions leaves out mainEntity entirely.
        if (!questions.isEmpty()) {
            JsonArray mainEntity = new JsonArray();
            for (FAQItem item : questions) {
                mainEntity.add(item.toJsonObject());
            }
            json.put("mainEntity", mainEntity);
        }

        return json;
    }

    private static class FAQItem {
        private final String question;
        private final String answer;

        FAQItem(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }

        JsonObject toJsonObject() {
            JsonObject json = new JsonObject();
            json.put("@type", "Question");
            json.put("name", question);

            JsonObject acceptedAnswer = new JsonObject();
            acceptedAnswer.put("@type", "Answer");
            acceptedAnswer.put("text", answer);
            json.put("acceptedAnswer", acceptedAnswer);

            return json;
        }
    }
}
