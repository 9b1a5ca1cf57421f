-- The institutions and users the back-end server knows, loaded at start after server-schema.sql.
-- PASSWORD holds SHA-256(password + "{" + USERNAME + "}") in hex, the encoding of the server's
-- password encoder. The plain passwords are listed in the README:
--   trader_a / Secret2026a, trader_b / Secret2026b, broker_a / Secret2026c,
--   bulk_api / Secret2026d (bulk connection of institution 1), trader_c / Secret2026e (bulk user).

insert into INSTITUTION (INSTITUTIONID, NAME, SHORTNAME, ISTESTINST) values (1, 'QA Fund 1', 'qa_f1', 'N');
insert into INSTITUTION (INSTITUTIONID, NAME, SHORTNAME, ISTESTINST) values (2, 'Dealer B', 'dealer_b', 'N');
insert into INSTITUTION (INSTITUTIONID, NAME, SHORTNAME, ISTESTINST) values (3, 'Broker A', 'broker_a', 'N');

insert into USERAUTHENTICATION (USERNAME, PASSWORD, FIRSTNAME, LASTNAME, EMAIL, USERTYPE, DESK, PRIMARYLEGALENTITY, INSTITUTIONID)
	values ('trader_a', 'f4f79945ad39eb650b0626e1bb1007b2b2145548f1cd792f94c01fd586fbf936', 'Ann', 'Buyer', 'trader_a@localhost', 'A', 'CDS', 'qa_f1', 1);
insert into USERAUTHENTICATION (USERNAME, PASSWORD, FIRSTNAME, LASTNAME, EMAIL, USERTYPE, DESK, PRIMARYLEGALENTITY, INSTITUTIONID)
	values ('trader_b', 'ae5e93f8f72b8ea00d5d30b50e7fa6de07e92655577379f06d1d30508c605365', 'Bob', 'Seller', 'trader_b@localhost', 'A', 'CDS', 'dealer_b', 2);
insert into USERAUTHENTICATION (USERNAME, PASSWORD, FIRSTNAME, LASTNAME, EMAIL, USERTYPE, DESK, PRIMARYLEGALENTITY, INSTITUTIONID)
	values ('broker_a', '584c5a7d953dac2887f927b0b489ee959edf44cd56f66b0fb513606ca0fa440b', 'Bea', 'Broker', 'broker_a@localhost', 'A', 'IDB', 'broker_a', 3);
insert into USERAUTHENTICATION (USERNAME, PASSWORD, FIRSTNAME, LASTNAME, EMAIL, USERTYPE, DESK, PRIMARYLEGALENTITY, INSTITUTIONID)
	values ('bulk_api', '475c6a2e08e47a0d9b77b4543d9d20c7bf1d5b3f595ba24d1b86d243bf2dbcea', 'Bulk', 'Connection', 'bulk_api@localhost', 'A', 'CDS', 'qa_f1', 1);
insert into USERAUTHENTICATION (USERNAME, PASSWORD, FIRSTNAME, LASTNAME, EMAIL, USERTYPE, DESK, PRIMARYLEGALENTITY, INSTITUTIONID)
	values ('trader_c', 'ac9d051fb2867dc16a393fce26ef1795819f01ed583274793f1d3abc972e687e', 'Cai', 'Fund', 'trader_c@localhost', 'A', 'CDS', 'qa_f1', 1);

insert into USERMODULEACCESS (USERNAME, PROPERTY, ACCESSLEVEL) values ('bulk_api', 'BLKC', 'F');
insert into USERMODULEACCESS (USERNAME, PROPERTY, ACCESSLEVEL) values ('trader_c', 'BLKU', 'F');

insert into BULKACCOUNTAUTHORIZATION (INSTITUTIONID, USERNAME) values (1, 'trader_c');
