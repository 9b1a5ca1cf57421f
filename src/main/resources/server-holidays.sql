-- The holidays the back-end server serves as the "Holiday" cache, loaded at start after
-- server-schema.sql. A currency stands for its business center (Currency.getBusinessCenter):
-- USD for USNY, EUR and GBP for GBLO.

insert into HOLIDAY (ID, BUSINESSCENTER, HOLIDAY, DESCRIPTION) values (1, 'USNY', DATE '2026-12-25', 'Christmas Day');
insert into HOLIDAY (ID, BUSINESSCENTER, HOLIDAY, DESCRIPTION) values (2, 'USNY', DATE '2027-01-01', 'New Year''s Day');
insert into HOLIDAY (ID, BUSINESSCENTER, HOLIDAY, DESCRIPTION) values (3, 'GBLO', DATE '2026-12-25', 'Christmas Day');
insert into HOLIDAY (ID, BUSINESSCENTER, HOLIDAY, DESCRIPTION) values (4, 'GBLO', DATE '2027-01-01', 'New Year''s Day');
