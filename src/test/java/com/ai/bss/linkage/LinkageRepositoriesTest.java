/*
 * Exercises the linkage repositories against the configured database rather than an embedded
 * replacement, as Replace.NONE requests. Most tests seed tables with raw SQL through insert,
 * bypassing the entities, then check what each query is expected to return: counts, newest-rule
 * lookups, and deletes that must remove only one parent's rows. @DataJpaTest rolls each test's
 * transaction back afterwards, so the fixed ids one test seeds do not collide with another's. Rows
 * inserted without their own id column rely on the table's identity column to fill it.
 */
package com.ai.bss.linkage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ai.bss.linkage.model.LinkageRule;
import com.ai.bss.linkage.repository.ActionCommandRepository;
import com.ai.bss.linkage.repository.ActionRepository;
import com.ai.bss.linkage.repository.LinkageRuleRepository;
import com.ai.bss.linkage.repository.PushGroupObjRepository;
import com.ai.bss.linkage.repository.PushGroupRepository;
import com.ai.bss.linkage.repository.TriggerEventRepository;
import com.ai.bss.linkage.repository.TriggerRepository;
import com.ai.bss.linkage.repository.VideoWarnRepository;
import com.ai.bss.linkage.repository.WarnPushObjRepository;
import com.ai.bss.linkage.repository.WarnPushRepository;
import com.ai.bss.linkage.repository.WarnRepository;
import com.ai.bss.linkage.repository.WarnRuleRepository;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase.Replace;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.jdbc.core.JdbcTemplate;

@DataJpaTest
@AutoConfigureTestDatabase(replace = Replace.NONE)
class LinkageRepositoriesTest {

    @Autowired JdbcTemplate jdbc;
    @Autowired LinkageRuleRepository rules;
    @Autowired TriggerRepository triggers;
    @Autowired TriggerEventRepository triggerEvents;
    @Autowired ActionRepository actions;
    @Autowired ActionCommandRepository actionCommands;
    @Autowired PushGroupRepository pushGroups;
    @Autowired PushGroupObjRepository pushGroupObjs;
    @Autowired WarnPushRepository warnPushes;
    @Autowired WarnPushObjRepository warnPushObjs;
    @Autowired WarnRepository warns;
    @Autowired VideoWarnRepository videoWarns;
    @Autowired WarnRuleRepository warnRules;

    /**
     * Builds one statement from a table-and-column list and one or more comma-separated value
     * tuples, so a single call seeds several rows; it runs through JdbcTemplate, not the entity
     * manager.
     */
    void insert(String into, String values) {
        jdbc.update("insert into " + into + " values " + values);
    }

    /**
     * Compares the entity attribute ruleName, not the column name, with the given value, producing
     * a predicate for the repository's findAll that takes a Specification.
     */
    static Specification<LinkageRule> named(String name) {
        return (root, query, cb) -> cb.equal(root.get("ruleName"), name);
    }

    @Test
    void savesFindsAndCountsRules() {
        LinkageRule rule = new LinkageRule();
        rule.setRuleName("door");
        // For a new entity, save persists this same instance and writes the identity-generated
        // ruleId back onto it, which the next lookup uses.
        rules.save(rule);
        // Equality rests on matching field values, because @Data generates equals, whether or not
        // the lookup hands back the same instance.
        assertEquals(rule, rules.findLinkageRuleByRuleId(rule.getRuleId()));
        assertEquals(1, rules.countByRuleName("door"));
        assertEquals(0, rules.countByRuleName("free"));
        // A matching Specification gives a one-element list; no match gives an empty list, not
        // null.
        assertEquals(List.of(rule), rules.findAll(named("door")));
        assertEquals(List.of(), rules.findAll(named("free")));
    }

    @Test
    void findsTheNewestActiveRuleAnEventFires() {
        // Rule 3 has the latest date but state '0'; rule 4 is next newest and active, yet its warn
        // rule below has state '0'; rules 1 and 2 are active on both counts.
        insert("CB_LINKAGE_RULE (RULE_ID, STATE, CREATE_DATE)",
                "(1,'1','2024-01-01'),(2,'1','2024-03-01'),(3,'0','2024-06-01'),(4,'1','2024-05-01')");
        insert("CB_LINKAGE_RULE_TRIGGER (TRIGGER_ID, RULE_ID, DEVICE_ID, SPEC_ID)",
                "(1,1,'dev-1',11),(2,2,'dev-1',11),(3,3,'dev-1',11),(4,4,'dev-1',11)");
        insert("CB_TRIGGER_EVENT (TRIGGER_ID, EVENT_ID)", "(1,7),(2,7),(3,7),(4,7)");
        insert("CB_WARN_RULE (LINKAGE_RULE_ID, STATE)", "('1','1'),('2','1'),('3','1'),('4','0')");
        // The variants with Rule in their names expect 2: dropping rule 3 by its own state and
        // rule 4 by its warn rule's state leaves rules 1 and 2, and 2024-03-01 is newer than
        // 2024-01-01.
        assertEquals(2L, rules.findLastLinkageRuleByResourceIdAndEventId("dev-1", 7L));
        assertEquals(2L, rules.findLastLinkageRuleBySpecIdAndEventId(11L, 7L));
        // The variants without Rule in their names expect 4, so they ignore the warn rule's state
        // and pick the newest active rule, dated 2024-05-01.
        assertEquals(4L, rules.findLastLinkageByResourceIdAndEventId("dev-1", 7L));
        assertEquals(4L, rules.findLastLinkageBySpecIdAndEventId(11L, 7L));
        // An unknown device or event is expected to give null rather than an exception.
        assertNull(rules.findLastLinkageRuleByResourceIdAndEventId("dev-2", 7L));
        assertNull(rules.findLastLinkageBySpecIdAndEventId(11L, 8L));
    }

    @Test
    void deletesOnlyTheTriggersAndEventsOfTheirParent() {
        // Triggers 1 and 2 belong to rule 1 and trigger 3 to rule 2; dev-1 matches triggers 1 and
        // 3, giving the count of 2 below.
        insert("CB_LINKAGE_RULE_TRIGGER (TRIGGER_ID, RULE_ID, DEVICE_ID)", "(1,1,'dev-1'),(2,1,'dev-2'),(3,2,'dev-1')");
        insert("CB_TRIGGER_EVENT (TRIGGER_ID, EVENT_ID)", "(1,7),(3,7)");
        assertEquals(2, triggers.findByDeviceId("dev-1").size());
        assertEquals(2L, triggers.findTriggerByTriggerId(3L).getRuleId());
        // Deleting trigger 1's events must keep trigger 3's event even though both carry event id
        // 7.
        triggerEvents.deleteByTriggerId(1L);
        assertEquals(List.of(), triggerEvents.findTriggerEventsByTriggerId(1L));
        assertEquals(1, triggerEvents.findTriggerEventsByTriggerId(3L).size());
        // Deleting rule 1's triggers removes triggers 1 and 2 and keeps trigger 3 of rule 2.
        triggers.deleteByRuleId(1L);
        assertEquals(List.of(), triggers.findTriggersByRuleId(1L));
        assertEquals(1, triggers.findTriggersByRuleId(2L).size());
    }

    @Test
    void deletesOnlyTheActionsAndCommandsOfTheirParent() {
        insert("CB_LINKAGE_RULE_ACTION (ACTION_ID, RULE_ID)", "(1,1),(2,2)");
        // The command ids come from the identity column; command rows point at actions 1 and 2,
        // which belong to rules 1 and 2.
        insert("CB_ACTION_COMMAND (ACTION_ID)", "(1),(2)");
        assertEquals(2L, actions.findActionByActionId(2L).getRuleId());
        actionCommands.deleteByActionId(1L);
        assertEquals(List.of(), actionCommands.findActionCommandsByActionId(1L));
        assertEquals(1, actionCommands.findActionCommandsByActionId(2L).size());
        actions.deleteByRuleId(1L);
        assertEquals(List.of(), actions.findActionsByRuleId(1L));
        assertEquals(1, actions.findActionsByRuleId(2L).size());
    }

    @Test
    void countsGroupNamesAndDeletesAGroupsMembers() {
        insert("CB_PUSH_GROUP (GROUP_ID, GROUP_NAME)", "(1,'day'),(2,'night')");
        insert("CB_PUSH_GROUP_OBJ (GROUP_ID)", "(1),(2)");
        assertEquals(1, pushGroups.countByGroupName("day"));
        // Excluding group 1 drops the count for day to 0, since day is group 1 itself, while
        // night, group 2, still counts once.
        assertEquals(0, pushGroups.countByGroupNameAndGroupIdNot("day", 1L));
        assertEquals(1, pushGroups.countByGroupNameAndGroupIdNot("night", 1L));
        pushGroupObjs.deleteByGroupId(1L);
        assertEquals(List.of(), pushGroupObjs.findByGroupId(1L));
        assertEquals(1, pushGroupObjs.findByGroupId(2L).size());
    }

    @Test
    void countsAndDeletesARulesWarnPushesAndTargets() {
        insert("CB_WARN_PUSH (PUSH_ID, RULE_ID, OBJECT_TYPE)", "(1,5,'USER'),(2,6,'ROLE')");
        insert("CB_WARN_PUSH_OBJ (PUSH_ID, OBJECT_ID)", "(1,42),(2,42),(2,43)");
        // Object 42 sits under a USER push and a ROLE push, yet the USER count is 1, so the type
        // is read from the parent push; 43 is only under the ROLE push and counts 0.
        assertEquals(1, warnPushObjs.countByObjectTypeAndObjId("USER", 42L));
        assertEquals(0, warnPushObjs.countByObjectTypeAndObjId("USER", 43L));
        // Removing push 1's targets must leave both targets of push 2.
        warnPushObjs.deleteByPushId(1L);
        assertEquals(List.of(), warnPushObjs.findByPushId(1L));
        assertEquals(2, warnPushObjs.findByPushId(2L).size());
        // Deleting by rule 5 removes push 1 only; push 2 of rule 6 remains.
        warnPushes.deleteByRuleId(5L);
        assertEquals(List.of(), warnPushes.findByRuleId(5L));
        assertEquals(1, warnPushes.findByRuleId(6L).size());
    }

    @Test
    void countsAYearsWarnsByLevelAndFindsTheirVideo() {
        // In 2001, warns 1 and 2 have level 1 and warn 3 has level 2; warn 4 falls in 2002 and
        // must not be counted.
        insert("CB_WARN (WARN_ID, LEVEL, CREATE_DATE)",
                "(1,'1','2001-03-01'),(2,'1','2001-07-01'),(3,'2','2001-05-01'),(4,'1','2002-01-01')");
        insert("CB_VIDEO_WARN (VIDEO_WARN_ID, WARN_ID)", "(9,1)");
        assertEquals("2", warns.findWarnByWarnId(3L).getLevel());
        // Each row is an array of level then count; rows are joined to text and sorted so the
        // check does not depend on row order, giving level 1 twice and level 2 once.
        assertEquals(List.of("1 2", "2 1"),
                warns.countByLevelYear("2001").stream().map(row -> row[0] + " " + row[1]).sorted().toList());
        assertEquals(9L, videoWarns.findVideoWarnByWarnId(1L).getVideoWarnId());
        // Warn 2 has no video row, so the lookup is expected to return null.
        assertNull(videoWarns.findVideoWarnByWarnId(2L));
    }

    @Test
    void findsTheWarnRuleOfALinkageRule() {
        insert("CB_WARN_RULE (RULE_ID, LINKAGE_RULE_ID, STATE)", "(5,'77','1')");
        assertEquals("77", warnRules.findWarnRuleByRuleId(5).getLinkageRuleId());
        // queryRuleDetailByLinkageRuleId yields a single rule, while findWarnRuleByLinkageRuleId
        // yields a list, empty when no row has that linkage rule id.
        assertEquals(5L, warnRules.queryRuleDetailByLinkageRuleId("77").getRuleId());
        assertEquals(1, warnRules.findWarnRuleByLinkageRuleId("77").size());
        assertEquals(List.of(), warnRules.findWarnRuleByLinkageRuleId("78"));
    }

}
